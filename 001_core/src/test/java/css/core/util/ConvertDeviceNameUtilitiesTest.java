package css.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ConvertDeviceNameUtilitiesTest {

    @Test
    void convertsNamesInTheTableOnly() {
        assertEquals("ASTRO\u00ae25 Multisite Controller", ConvertDeviceNameUtilities.convertExternalDeviceName("MTC 9600"));
        assertNull(ConvertDeviceNameUtilities.convertExternalDeviceName("MTC 9700"));
    }
}
