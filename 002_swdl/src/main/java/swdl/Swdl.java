package swdl;

import javax.swing.JOptionPane;

import pnm.util.PnmSnmp;

import swdl.Discriminator.DiscriminatorCtrl;
import swdl.Gui.SrvcShopController;
import swdl.Util.ApplParams;

/**
 * The off-line software download program.
 */
public class Swdl {

    /**
     * Starts the off-line software download window for the device at the IP address given; the
     * program ends with status 1 when the device can't be used or no option was chosen.
     */
    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("Usage: swdl.Swdl <IP address of the device>");
            System.exit(2);
        }
        // The error events (those with a code, a bad settings file's among them) are shown to the
        // user; registered first, as loading the settings may raise one
        DiscriminatorCtrl.instance().registerStatusCb(event -> event.getCode() != 0,
            (event, data) -> JOptionPane.showMessageDialog(null, event.getMessage(),
                "Off-line Software Download", JOptionPane.WARNING_MESSAGE), null);
        ApplParams params = ApplParams.instance();
        PnmSnmp.setTargetPort(params.getTargetSnmpPort());
        PnmSnmp.setTimeout(params.getSnmpTimeout());
        PnmSnmp.setRetries(params.getSnmpRetries());
        PnmSnmp.setCommunity(params.getSnmpReadCommunity());
        if (!new SrvcShopController(args[0]).start()) {
            System.exit(1);
        }
    }

    /**
     * Gives the text of an octet string as the SNMP layer prints it: hex bytes ("4c:53:53", as
     * printed for a string that is not plain text) become "LSS", up to a terminating NUL; plain
     * text comes back unchanged.
     */
    public static String oct2Dis(String octets) {
        if (octets == null || !octets.matches("\\p{XDigit}{2}(:\\p{XDigit}{2})+")) {
            return octets;
        }
        StringBuilder text = new StringBuilder();
        for (String hex : octets.split(":")) {
            int b = Integer.parseInt(hex, 16);
            if (b == 0) {
                break;
            }
            text.append((char) b);
        }
        return text.toString();
    }
}
