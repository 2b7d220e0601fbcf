package swdl.Gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import swdl.SWRepository.SWComponent;
import swdl.SWRepository.SWDepot;

/**
 * Modal dialog over the software depot's components; a click on a column header sorts by that
 * column (again: the other way round), and OK chooses the selected component.
 */
class SWDepotBrowseDialog extends JDialog implements ActionListener
{
	private SWDepotTableModel m_model;
	private JTable m_table;
	private JButton m_ok = new JButton("OK");
	private JButton m_cancel = new JButton("Cancel");
	private SWComponent m_chosen = null;
	private int m_sortColumn = -1;
	private boolean m_bAscending = false;

	SWDepotBrowseDialog(Frame owner, SWDepot depot)
	{
		super(owner, "Browse Software Depot", true);
		m_model = new SWDepotTableModel(depot);
		m_table = new JTable(m_model);
		m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_table.getTableHeader().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				sortBy(m_table.columnAtPoint(e.getPoint()));
			}
		});

		JPanel buttons = new JPanel();
		buttons.add(m_ok);
		buttons.add(m_cancel);
		m_ok.addActionListener(this);
		m_cancel.addActionListener(this);

		getContentPane().add(new JScrollPane(m_table), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(560, 250);
		setLocationRelativeTo(owner);
	}

	//-----------------------------------------------------------------
	void sortBy(int viewColumn)
	{
		int column = m_table.convertColumnIndexToModel(viewColumn);
		m_bAscending = (column != m_sortColumn) || !m_bAscending;
		m_sortColumn = column;
		m_model.sortAllRowsBy(column, m_bAscending);
		m_model.fireTableDataChanged();
	}

	//-----------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent e)
	{
		int row = m_table.getSelectedRow();
		if (e.getSource() == m_ok && row >= 0)
		{
			// A row's first element is its component's index in the depot list, which still
			// holds after the model has filtered and sorted its rows.
			m_chosen = (SWComponent) m_model.getComponent(Integer.parseInt(m_model._data.get(row).get(0)));
		}
		if (e.getSource() == m_cancel || m_chosen != null)
		{
			dispose();
		}
	}

	//-----------------------------------------------------------------
	/**
	 * @return the component chosen, or null when the dialog was cancelled
	 */
	SWComponent getChosen()
	{
		return m_chosen;
	}
}
