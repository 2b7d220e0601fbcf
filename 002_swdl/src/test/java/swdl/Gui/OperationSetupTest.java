package swdl.Gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pnm.util.PnmActiveObject;
import swdl.Discriminator.DiscriminatorCtrl;
import swdl.Discriminator.SWDLSelectionEvent;
import swdl.SystemComponents.SWApplicationInfo;

/** The off-line window's setup area and operation states (run under Xvfb). */
class OperationSetupTest
{
    private final List<String> m_events = new ArrayList<>();
    /**
     * The window reports its actions here; each event's name is collected for the last assertion
     * of the event test.
     */
    private final PnmActiveObject m_listener = e -> m_events.add( e.getName() );
    private SrvcShopWindow m_window;
    private DevicesPanel m_setup;

    @BeforeEach
    void openWindow()
    {
        // A static setting, so it is made before the window is constructed.
        SWApplicationInfo.setOpType( SWApplicationInfo.SW_OPTION_UPGRADE ); // bank selection shown
        m_window = new SrvcShopWindow( m_listener, null );
        m_window.setIPAddress( "127.0.0.1" );
        // parameters go 12, 13, 9, 11, 14, 15, 16, 17, 10, 18: types 9, 11 and 10
        m_window.deviceEnable( false, false, true, true, false, false, false, false, true, false );
        m_window.resetBankSelectionPanel();
        m_setup = m_window.m_operationSetup;
    }

    @AfterEach
    void closeWindow()
    {
        m_window.dispose();
    }

    @Test
    void deviceTypesAndOperationType()
    {
        JComboBox<?> types = ( (OfflineDevicePanel)m_setup.getDevicePanel( 0 ) ).m_comboDeviceTypes;
        List<Object> names = new ArrayList<>();
        for ( int i = 0; i < types.getItemCount(); i++ )
        {
            names.add( types.getItemAt( i ) );
        }
        // The enabled types 9, 11 and 10 are listed in parameter order, not by number.
        assertEquals( List.of( "Multisite Controller", "Multisite Base Radio", "Comparator" ), names );

        m_window.getVersion().setText( "R1" );
        m_setup.m_downloadType.setSelectedIndex( 2 ); // Install Only
        assertEquals( m_setup.OFFLINE_INSTALL_VERSION_TITLE, m_setup.m_versionLabel.getText() );
        // Install Only also clears a version typed before it.
        assertEquals( "", m_window.getVersion().getText() );

        m_window.enableOperationType( false );
        m_window.getVersion().setText( "R2" );
        // With the operation type disabled, a Browse selection event posted to DiscriminatorCtrl
        // must still leave the download type enabled.
        DiscriminatorCtrl.instance().addEvent( new SWDLSelectionEvent( null, "Browse" ) );
        assertTrue( m_setup.m_downloadType.isEnabled() );
    }

    @Test
    void startNewOperationAndEvents() throws Exception
    {
        // With no version typed, counting throws, and the message lists each device type that
        // lacks one.
        Exception missing = assertThrows( Exception.class, m_setup::getDownloadCount );
        assertTrue( missing.getMessage().contains( "- Multisite Controller" ), missing.getMessage() );

        m_window.getVersion().setText( "R1.2" );
        m_setup.m_downloadType.setSelectedIndex( 1 ); // Transfer and Install: keeps the version
        m_setup.m_chooseBank.setSelectedIndex( 2 );
        assertEquals( 1, m_setup.getDownloadCount() );
        String info = m_window.getDownloadInfo().toString();
        // Combo index 1 shows as download type code 3 while bank index 2 shows as mode 2, so only
        // the download type's index and code differ.
        for ( String part : new String[] { "IP 127.0.0.1, zone 1, site 1,", "download type 3 (Transfer and Install)",
                                           "bank selection mode 2 (Bank 2)", "device type 9 (Multisite Controller), version R1.2" } )
        {
            assertTrue( info.contains( part ), info );
        }

        JButton back = findButton( m_window.getContentPane(), "< Back" );
        // The toolbar's third button acts as start, as its locking with the other controls shows.
        JButton start = m_window.m_toolBar.getButton( 2 );
        m_window.startOperation( "SWDL" );
        // While an operation runs, Back, start, bank choice and download type are all disabled.
        assertFalse( back.isEnabled() || start.isEnabled() || m_setup.m_chooseBank.isEnabled()
                     || m_setup.m_downloadType.isEnabled() );
        m_window.newOperation( m_listener, null );
        assertTrue( back.isEnabled() && start.isEnabled() && m_setup.m_chooseBank.isEnabled()
                    && m_setup.m_downloadType.isEnabled() );
        // A new operation also empties the version field.
        assertEquals( "", m_window.getVersion().getText() );

        back.doClick();
        start.doClick();
        JButton browse = findButton( m_setup, "Browse..." );
        browse.doClick();
        m_setup.terminate();
        browse.doClick();
        // Four clicks give three names: the Browse click after terminate must send nothing, and
        // the start event's name carries a leading space.
        assertEquals( List.of( "BACK", " SRVCSHP_GTVR", "SRVCSHP_SC_BR" ), m_events );
    }

    @Test
    void offlinePanelWithoutDeviceTypes()
    {
        DevicesPanel panel = DevicesPanelFactory.getOfflineDevicesPanel( "127.0.0.1", false, false, false, false,
                                                                         false, false, false, false, false, false );
        panel.m_downloadType.setSelectedIndex( 2 ); // Install Only resets a row that has no device panel
        panel.setPreferredSize( new Dimension( 490, 70 ) ); // its rows are laid out without a FlowLayout
        // Even with no device rows, Install Only swaps the version label.
        assertEquals( panel.OFFLINE_INSTALL_VERSION_TITLE, panel.m_versionLabel.getText() );
    }

    @Test
    void simulcastPanelCarriesZoneAndSite() throws Exception
    {
        DevicesPanel panel = DevicesPanelFactory.getSimulcastDevicesPanel( 2, 5 );
        // Row 1 is the comparator; the summary numbers it [0] because it counts only selected
        // devices.
        panel.getDevicePanel( 1 ).setSelected( true );
        panel.getVersion( 1 ).setText( "CM 3.0" );
        assertEquals( 1, panel.getDownloadCount() );
        String info = panel.getDevicesDownloadInfo().toString();
        // The zone 2 and site 5 given to the factory reach the summary, with subsite 0.
        assertTrue( info.contains( "zone 2, site 5, subsite 0" ), info );
        assertTrue( info.contains( "devices: 1\n  [0] device type 2 (Comparator), version CM 3.0" ), info );
    }

    /**
     * Depth-first search for the first button with exactly this text, or null when there is none.
     */
    private static JButton findButton( Container parent, String text )
    {
        for ( Component comp : parent.getComponents() )
        {
            if ( comp instanceof JButton && text.equals( ( (JButton)comp ).getText() ) )
            {
                return (JButton)comp;
            }
            if ( comp instanceof Container )
            {
                JButton found = findButton( (Container)comp, text );
                if ( found != null )
                {
                    return found;
                }
            }
        }
        return null;
    }
}
