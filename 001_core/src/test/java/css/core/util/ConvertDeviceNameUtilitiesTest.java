/*
 * Checks that the SSC device name converts to its new name, and that a name outside the conversion
 * table gives null.
 */
package css.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ConvertDeviceNameUtilitiesTest {

    @Test
    void convertsNamesInTheTableOnly() {
        assertEquals(CssConstants.NEW_SSC_DEVICE_NAME,
            ConvertDeviceNameUtilities.convertExternalDeviceName(CssConstants.SSC_DEVICE_NAME));
        assertNull(ConvertDeviceNameUtilities.convertExternalDeviceName("MTC 9700"));
    }
}
