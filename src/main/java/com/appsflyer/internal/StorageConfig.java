/*
 * Value class wrapping the list of storage type entries. Equality, hash and string form all come
 * from that list alone, so two configs with equal entries in the same order compare equal.
 */
package com.appsflyer.internal;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StorageConfig {
    final List<StorageConfigTypeEntry> typeEntries;

    public StorageConfig(final List<StorageConfigTypeEntry> typeEntries) {
        // A null list throws at once, so hashCode and toString never meet null.
        Intrinsics.checkNotNullParameter(typeEntries, "");
        this.typeEntries = typeEntries;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageConfig)) {
            return false;
        }
        final StorageConfig that = (StorageConfig)other;
        return Intrinsics.areEqual(this.typeEntries, that.typeEntries);
    }

    @Override
    public final int hashCode() {
        return this.typeEntries.hashCode();
    }

    @Override
    public final String toString() {
        return "StorageConfig(typeEntries=" + this.typeEntries + ')';
    }
}
