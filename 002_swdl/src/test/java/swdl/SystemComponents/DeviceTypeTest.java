/*
 * Checks DeviceType's static lookups by id, name, display name and OID, the mapping between normal
 * and Service Shop (offline) type ids, and the supported-device lists. SetSrvcShopDevice switches
 * the name, display name and OID lookups to the offline ids until ClearSrvcShopDevice is called.
 * The second test clears it in a finally block, so later tests get the online results even when an
 * assertion fails.
 */
package swdl.SystemComponents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Device type lookups, online and in Service Shop mode. */
class DeviceTypeTest {

    @Test
    void onlineLookups() {
        assertEquals("LSS", DeviceType.instance(DeviceType.SS_SWDL_LSS).getDeviceTypeString());
        // An id with no type gives null, not an exception.
        assertNull(DeviceType.instance(19));
        assertEquals(DeviceType.LSS, DeviceType.getInstanceByName("LSS").getDeviceType());
        // CR has no online type by name; it resolves only once Service Shop mode is set, as the
        // second test shows.
        assertNull(DeviceType.getInstanceByName("CR"));
        assertEquals(DeviceType.COMPARATOR, DeviceType.getInstanceByDisplayName("Comparator").getDeviceType());
        assertEquals(DeviceType.LSS, DeviceType.getInstanceByOid(".1.3.6.1.4.1.161.3.4.12.2").getDeviceType());
        assertEquals(DeviceType.ISC, DeviceType.getInstanceByOid(".1.3.6.1.4.1.161.3.4.20.7").getDeviceType());
        // getNormalDeviceTypeID maps an offline id to its online counterpart, and gives SS_SWDL_CR
        // back unchanged.
        assertEquals(DeviceType.LSS, DeviceType.getNormalDeviceTypeID(DeviceType.SS_SWDL_LSS));
        assertEquals(DeviceType.SS_SWDL_CR, DeviceType.getNormalDeviceTypeID(DeviceType.SS_SWDL_CR));
        assertEquals(DeviceType.SS_SWDL_CM, DeviceType.getOfflineDeviceTypeID(DeviceType.COMPARATOR));
        assertTrue(DeviceType.isSrvcShopDevType(DeviceType.SS_SWDL_CR));
        assertFalse(DeviceType.isSrvcShopDevType(DeviceType.CVBR));
        // Compared as sets, so the order in which getSupportingDevices returns names is not
        // checked.
        assertEquals(Set.of("Multisite Base Radio", "Multisite Controller", "Repeater Site Controller", "Comparator",
            "Site Repeater", "ConvRptr", "HPD Site Controller", "HPD Base Radio", "Conventional Site Controller",
            "Conventional Base Radio"), new HashSet<Object>(DeviceType.getSupportingDevices()));
        assertEquals(".1.3.6.1.4.1.161.3.4.25.2", DeviceType.getSupportingDevicesDisplayNameToOIDMap().get("ConvRptr"));
        assertEquals("SRVCSHP_LSS_BR", DeviceType.getDevTypeBrowseID(DeviceType.SS_SWDL_LSS));
        assertTrue(DeviceType.isSLKSupported("Comparator"));
        // An unknown display name gives false instead of failing.
        assertFalse(DeviceType.isSLKSupported("No Such Device"));
    }

    @Test
    void srvcShopModeGivesTheOfflineTypes() {
        DeviceType.SetSrvcShopDevice();
        try {
            assertEquals(DeviceType.SS_SWDL_LSS, DeviceType.getInstanceByName("LSS").getDeviceType());
            assertEquals(DeviceType.SS_SWDL_CR, DeviceType.getInstanceByName("CR").getDeviceType());
            assertEquals(DeviceType.SS_SWDL_CM, DeviceType.getInstanceByDisplayName("Comparator").getDeviceType());
            assertEquals(DeviceType.SS_SWDL_LSS, DeviceType.getInstanceByOid(".1.3.6.1.4.1.161.3.4.12.2").getDeviceType());
            assertEquals(DeviceType.SS_SWDL_ISC, DeviceType.getInstanceByOid(".1.3.6.1.4.1.161.3.4.20.7").getDeviceType());
        } finally {
            DeviceType.ClearSrvcShopDevice();
        }
    }
}
