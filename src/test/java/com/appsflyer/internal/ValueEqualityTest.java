/*
 * Checks equals and hashCode of two value types. BatteryData compares level and charging source,
 * treats NaN levels as equal, and treats 0.0 and -0.0 as different; neither result would hold with
 * a plain == on floats. StorageConfig compares its entries in list order.
 */
package com.appsflyer.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;

import org.junit.Test;

public class ValueEqualityTest {
    @Test
    public void batteryDataComparesLevelAndCharging() {
        BatteryProvider.BatteryData usb = new BatteryProvider.BatteryData(0.5f, "usb");
        assertEquals(usb, new BatteryProvider.BatteryData(0.5f, "usb"));
        assertEquals(usb.hashCode(), new BatteryProvider.BatteryData(0.5f, "usb").hashCode());
        // A NaN level and a null source on both sides still count as equal.
        assertEquals(new BatteryProvider.BatteryData(Float.NaN, null), new BatteryProvider.BatteryData(Float.NaN, null));
        assertNotEquals(usb, new BatteryProvider.BatteryData(0.5f, "ac"));
        // 0.0f and -0.0f are equal under ==, yet these two objects must differ.
        assertNotEquals(new BatteryProvider.BatteryData(0.0f, null), new BatteryProvider.BatteryData(-0.0f, null));
    }

    @Test
    public void storageConfigsCompareTheirEntriesInOrder() {
        StorageConfigTypeEntry attr = new StorageConfigTypeEntry("attr", List.of(EventType.ATTR), 10);
        StorageConfigTypeEntry inapp = new StorageConfigTypeEntry("inapp", List.of(EventType.INAPP), 10);
        StorageConfigTypeEntry attrAgain = new StorageConfigTypeEntry("attr", List.of(EventType.ATTR), 10);
        assertEquals(attr, attrAgain);
        assertEquals(attr.hashCode(), attrAgain.hashCode());
        // A different third argument, 10 against 11, alone makes two entries unequal.
        assertNotEquals(attr, new StorageConfigTypeEntry("attr", List.of(EventType.ATTR), 11));
        assertEquals(new StorageConfig(List.of(attr, inapp)), new StorageConfig(List.of(attrAgain, inapp)));
        assertEquals(new StorageConfig(List.of(attr, inapp)).hashCode(), new StorageConfig(List.of(attrAgain, inapp)).hashCode());
        // The same entries in a different order make the configs unequal.
        assertNotEquals(new StorageConfig(List.of(attr, inapp)), new StorageConfig(List.of(inapp, attr)));
    }
}
