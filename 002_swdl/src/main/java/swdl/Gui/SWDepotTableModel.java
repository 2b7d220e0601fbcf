/*
 * Builds a Swing table model over a software depot. updatedata copies the depot's components and
 * keeps only those whose version-table OID matches one of a fixed set of device-type OIDs. Each
 * kept component becomes a row of strings, led by its position in the component list. That leading
 * element and the sixth column are hidden through _columnsVisible, so getColumnName and getValueAt
 * first translate each view column to a raw row position. sortAllRowsBy reorders the same rows in
 * place.
 */
package swdl.Gui;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import swdl.SWDLResourceBundle;
import swdl.SWRepository.SWComponent;
import swdl.SWRepository.SWDepot;
import swdl.SystemComponents.DeviceType;
import swdl.Util.OIDStorage;

class SWDepotTableModel extends AbstractTableModel
{	
	private static final long serialVersionUID = -1568905325810599094L;
	private static ResourceBundle  c_res = SWDLResourceBundle.getResourceBundle();
	
	protected final String []	fileColumnNames =	{
													new String(" "),
													new String(" "),
													c_res.getString("FILE.Table_header_A1"),
													c_res.getString("FILE.Table_header_A2"),
													c_res.getString("FILE.Table_header_A3"),
													c_res.getString("FILE.Table_header_A4")};
	
	protected final int  numConfig1Col = 1;
	protected final int  numConfig2Col = 5;
	/**
	 * One flag per entry of fileColumnNames. With two flags false, getColumnCount reports 4, and
	 * view columns 0 to 3 read raw positions 1 to 4.
	 */
	private boolean [] _columnsVisible =	{false, true, true, true, true, false};
	protected final int				columns = fileColumnNames.length;
	protected SWDepot				_depot = null;
	
	protected Vector<SWComponent> _swcomponents = new Vector<SWComponent>();	
	protected Vector<Vector<String>>	_data = new Vector<Vector<String>>();
	
	
	/**
	 * Leaves _depot null, so updatedata would fail until a depot is set.
	 */
	protected SWDepotTableModel ()
	{

	}
	
	/**
	 * 
	 * @param depot 
	 */
	public SWDepotTableModel(SWDepot depot)
	{
		this();
		_depot = depot;
		updatedata();
	}
	
	@Override
	public int getColumnCount()
	{
		int iColumns = 0;
		for(int i=0;i<_columnsVisible.length;i++)
		{
			if(_columnsVisible[i]==true) iColumns++;
		}
		return iColumns;
	}
	
	@Override
	public String getColumnName(int columnIndex)
	{
		//no re-ordering of columns
		int  i = 0;
		i = getVisibleColumnIndex(columnIndex);
		return fileColumnNames[i];
	}
	
	/**
	 * Walks the flags, counting the true ones, and returns the raw position of the indx-th one.
	 * For example, indx 2 is reached at i=3, where the count first becomes 3. An indx past the
	 * visible count falls back to 0, the hidden index column.
	 */
	private int getVisibleColumnIndex(int indx)
	{
		int  iCount = 0;
		for(int i=0;i<_columnsVisible.length;i++)
		{
			if(_columnsVisible[i]==true) iCount++;
			if(iCount-1 == indx) return i;
		}
		return 0;
	}
	
	@Override
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		int  i;

		i = getVisibleColumnIndex(columnIndex);
		return _data.elementAt(rowIndex).elementAt(i);			
	}
	

	/**
	 * 
	 * @return SWDepot;
	 */
	public SWDepot getDepot()
	{
		return _depot;
	}
	
	@Override
	public int getRowCount()
	{
		return _data.size();
	}
	
	public void updatedata(){
		
		// right now just copy all of the SW Components
		_swcomponents = _depot.getSWComponents();
		
		_data.removeAllElements();

		Vector<SWComponent> local_swc = _swcomponents;
		
		// Stays true if the depot check throws, so the components are still filtered and listed. A
		// depot reporting false yields no rows at all.
		boolean connected = true;
		try{
			connected = _depot.isAstroSWDepot ();
		}
		catch(Exception e) {}
		for( int i=0; i<local_swc.size();i++){
			SWComponent swc = local_swc.elementAt(i);
			// Each compareOIDs call checks the component's OID against one device type's OID using
			// OIDStorage.MINIMUM_SYSOID_LENGTH, and any single match keeps the component.
			if (connected &&
				(OIDStorage.compareOIDs(swc.getNmaVerTableOID(),  DeviceType.instance(DeviceType.SITECONTROLLER).getOid(),	                        OIDStorage.MINIMUM_SYSOID_LENGTH)    ||                         
				OIDStorage.compareOIDs(swc.getNmaVerTableOID(), DeviceType.instance(DeviceType.ISC).getOid(),  				   			    OIDStorage.MINIMUM_SYSOID_LENGTH)||
				OIDStorage.compareOIDs(swc.getNmaVerTableOID(),  ".1.3.6.1.4.1.161.3.4.20",							   			                    OIDStorage.MINIMUM_SYSOID_LENGTH)||    
				OIDStorage.compareOIDs(swc.getNmaVerTableOID(),  DeviceType.instance(DeviceType.HPDSC).getOid(),	 							OIDStorage.MINIMUM_SYSOID_LENGTH)||
				OIDStorage.compareOIDs(swc.getNmaVerTableOID(), DeviceType.instance(DeviceType.COMPARATOR).getOid(),									OIDStorage.MINIMUM_SYSOID_LENGTH)||
				OIDStorage.compareOIDs(swc.getNmaVerTableOID(),  DeviceType.instance(DeviceType.ISR).getOid(),									OIDStorage.MINIMUM_SYSOID_LENGTH)||
				OIDStorage.compareOIDs(swc.getNmaVerTableOID(), DeviceType.instance(DeviceType.LSS).getOid(),									OIDStorage.MINIMUM_SYSOID_LENGTH)||
				OIDStorage.compareOIDs(swc.getNmaVerTableOID(),  DeviceType.instance(DeviceType.HPDBR).getOid(),								OIDStorage.MINIMUM_SYSOID_LENGTH)||
				OIDStorage.compareOIDs(swc.getNmaVerTableOID(), DeviceType.instance(DeviceType.SS_SWDL_CR).getOid(),								OIDStorage.MINIMUM_SYSOID_LENGTH)||
				OIDStorage.compareOIDs(swc.getNmaVerTableOID(),  DeviceType.instance(DeviceType.SS_SWDL_CVBR).getOid(),								OIDStorage.MINIMUM_SYSOID_LENGTH)||
				OIDStorage.compareOIDs(swc.getNmaVerTableOID(),  DeviceType.instance(DeviceType.CONVSC).getOid(),							OIDStorage.MINIMUM_SYSOID_LENGTH)))
			{// filtering down to the components we care about viewing.
				Vector<String> rowData = new Vector<String>();
				// Records the component's position in _swcomponents. Once components are filtered
				// out or rows are sorted, this no longer equals the row number.
				rowData.addElement(new String(""+i));  // fake index, sort of
				rowData.addAll(swc.getDetailSWComponentInfo());
				_data.add(rowData);
			}
		}
	}

	/**
	 * Indexes the full component list, so pass the value stored in a row's first element, not the
	 * table row number.
	 */
	public Object getComponent(int i){
		return _swcomponents.get(i);
	}
	/**
	 * 
	 * @param iCol 
	 * @param bAsc
	 */
	public void sortAllRowsBy(int iCol, boolean bAsc)
	{
		// Sorts _data in place and fires no table-change event itself.
		Collections.sort(_data, new ColumnSorter(iCol, bAsc));
	}
	
	public class ColumnSorter implements Comparator<Vector>
	{
		int colIndex;
		boolean ascending;
		
		ColumnSorter(int colIndex, boolean ascending)
		{
			this.colIndex = colIndex;
			this.ascending = ascending;
		}
		
		@Override
		public int compare(Vector v1, Vector v2)
		{
			// the first element of each row is the index column
			Object a = v1.get(colIndex+1);
			// The +1 offset skips the index element, matching getVisibleColumnIndex for view
			// columns 0 to 3. Row values are Strings, so the ordering is lexical, e.g. "10" sorts
			// before "9".
			Object b = v2.get(colIndex+1);
			if(ascending==true){
				return ((Comparable)a).compareTo(b);}
			else
				return ((Comparable)b).compareTo(a);
		}
	}
}
