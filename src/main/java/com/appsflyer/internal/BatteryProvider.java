/*
 * Defines a source of battery readings: an implementation turns a Context into a BatteryData value
 * holding a float level and a charging string, which compares by value.
 */
package com.appsflyer.internal;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public interface BatteryProvider {
    BatteryData getBatteryData(Context context);

    final class BatteryData {
        final float level;
        final String charging;

        public BatteryData(float level, String charging) {
            this.level = level;
            this.charging = charging;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BatteryData)) return false;
            BatteryData other = (BatteryData) o;
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
            // the bit-based hash below.
            if (Float.compare(this.level, other.level) != 0) return false;
            // A null-safe comparison, so two null charging strings count as equal.
            if (!Intrinsics.areEqual(this.charging, other.charging)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // A null charging string adds 0 to the hash.
            return (Float.floatToIntBits(this.level) * 31) + (this.charging == null ? 0 : this.charging.hashCode());
        }

        @Override
        public final String toString() {
            return "BatteryData(level=" + this.level + ", charging=" + this.charging + ")";
        }
    }
}
