package css.core.util;

public class ConvertDeviceNameUtilities implements CssConstants {

	private static final CssLogger LOG = CssLogger.getCssLogger(ConvertDeviceNameUtilities.class);

	/**
	 * convertExternalDeviceName
	 * 
	 * This method converts an internal device name to its external device
	 * name.
	 * 
	 * @param sDeviceName
	 *            String Old Device Name
	 * 
	 * @return String New Device Name, or null if the name is not in the table
	 */
	public static String convertExternalDeviceName(String sDeviceName) {

		LOG.enter("convertExternalDeviceName", new Object[] { sDeviceName });

		// The table is rebuilt on every call; each row pairs an internal name with its external
		// name, and the first matching row wins.
		String[][] DEVICE_CONVERSION_LOOKUP_TABLE = new String[][] {

				// Site/Subsite
				// Old Device Name (Internal Device Name) New Device Name

				{ ISR_DEVICE_NAME, NEW_ISR_DEVICE_NAME },
				{ LSS_DEVICE_NAME, NEW_LSS_DEVICE_NAME },
				{ SSC_DEVICE_NAME, NEW_SSC_DEVICE_NAME },
				{ ISC_DEVICE_NAME, NEW_ISC_DEVICE_NAME },
				{ CM_DEVICE_NAME, NEW_CM_DEVICE_NAME },
				{ CR_DEVICE_NAME, NEW_CR_DEVICE_NAME },
				{ HPDSC_DEVICE_NAME, NEW_HPDSC_DEVICE_NAME },
				{ HPDBR_DEVICE_NAME, NEW_HPDBR_DEVICE_NAME },
				{ GCPCSC_DEVICE_NAME, NEW_GCPCSC_DEVICE_NAME },
				{ GCM8000_DEVICE_NAME, NEW_GCM8000_DEVICE_NAME },
				{ SMARTX_DEVICE_NAME, NEW_SMARTX_DEVICE_NAME },
				{ VPM_DEVICE_NAME, NEW_VPM_DEVICE_NAME },
				{ CONVBR_DEVICE_NAME, NEW_CONVBR_DEVICE_NAME } };

		int iNumOfDevices = DEVICE_CONVERSION_LOOKUP_TABLE.length;

		String sConvertedDeviceName = null;

		// Loop through the supported device conversion table
		for (int i = 0; i < iNumOfDevices; i++) {
			// Is this the device in the conversion table?
			if (DEVICE_CONVERSION_LOOKUP_TABLE[i][0].equalsIgnoreCase(sDeviceName)) {
				// Yes, get the converted name
				sConvertedDeviceName = DEVICE_CONVERSION_LOOKUP_TABLE[i][1];
				break;
			}
		}

		// Null is logged and returned when no row matches, e.g. "MTC 9600" gives "ASTRO®25
		// Multisite Controller" while "mtc 9700" gives null.
		LOG.exit("convertExternalDeviceName", sConvertedDeviceName);

		return sConvertedDeviceName;
	}
}
