// Stand-in for com.xbh.bluetooth.unit.BaseUnitConverter (the maker's Bluetooth module, not served
// by any registry): keeps the unit system (0 metric) that values are shown in.
package com.xbh.bluetooth.unit;

public class BaseUnitConverter {
    private static int unitSystem;

    public static void setUnitSystem(int unitSystem) {
        BaseUnitConverter.unitSystem = unitSystem;
    }

    public static int getUnitSystem() {
        return unitSystem;
    }
}
