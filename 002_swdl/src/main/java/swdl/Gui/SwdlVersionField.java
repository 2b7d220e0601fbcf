package swdl.Gui;

import javax.swing.JTextField;

/**
 * The field holding a device's chosen version. The user does not type in it: the depot browse
 * choice fills it.
 */
public class SwdlVersionField extends JTextField
{
    public SwdlVersionField()
    {
        setEditable( false );
    }
}
