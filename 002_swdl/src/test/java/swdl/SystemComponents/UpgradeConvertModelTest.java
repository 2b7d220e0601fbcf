/*
 * Checks getVal on pairs of type names, where a result combines the U, P and C flags and 0 means
 * neither upgrade nor convert, and getConvertIndexMask on pairs of DeviceType instances.
 */
package swdl.SystemComponents;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The upgrade/convert matrix and the convert index mask. */
class UpgradeConvertModelTest {

    @Test
    void upgradeConvertRules() {
        UpgradeConvertModel model = new UpgradeConvertModel();
        assertEquals(UpgradeConvertModel.U, model.getVal("LSS", "LSS"));
        assertEquals(UpgradeConvertModel.P | UpgradeConvertModel.C, model.getVal("CM", "SC"));
        assertEquals(UpgradeConvertModel.C, model.getVal("ISR", "LSS"));
        assertEquals(0, model.getVal("CONVSC", "LSS"));
        // An unknown name such as "NONE" gives 0, not an exception.
        assertEquals(0, model.getVal("NONE", "LSS"));
        // The mask is a bit set: 6 has bits 1 and 2 set, LSS to ISR gives only bit 0, and the last
        // two pairs give 0.
        assertEquals(6, UpgradeConvertModel.getConvertIndexMask(DeviceType.instance(DeviceType.SITECONTROLLER),
            DeviceType.instance(DeviceType.COMPARATOR)));
        assertEquals(1, UpgradeConvertModel.getConvertIndexMask(DeviceType.instance(DeviceType.LSS),
            DeviceType.instance(DeviceType.ISR)));
        assertEquals(0, UpgradeConvertModel.getConvertIndexMask(DeviceType.instance(DeviceType.LSS),
            DeviceType.instance(DeviceType.SITECONTROLLER)));
        assertEquals(0, UpgradeConvertModel.getConvertIndexMask(DeviceType.instance(DeviceType.CVBR),
            DeviceType.instance(DeviceType.LSS)));
    }
}
