/*
 * Describes one storage bucket: a cache directory name, the event types routed to it and a maximum
 * capacity. Equality, hash and string form use all three fields.
 */
package com.appsflyer.internal;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StorageConfigTypeEntry {

    final String cacheDirName;

    final List<EventType> eventTypes;

    final int maxCapacity;

    public StorageConfigTypeEntry(final String cacheDirName, final List<? extends EventType> eventTypes, final int maxCapacity) {
        // A null name or list throws immediately, which keeps hashCode free of null checks.
        Intrinsics.checkNotNullParameter(cacheDirName, "");
        Intrinsics.checkNotNullParameter(eventTypes, "");
        this.cacheDirName = cacheDirName;
        // Unchecked cast from the wildcard list; the list is stored as given.
        this.eventTypes = (List<EventType>)eventTypes;
        this.maxCapacity = maxCapacity;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageConfigTypeEntry)) {
            return false;
        }
        final StorageConfigTypeEntry that = (StorageConfigTypeEntry)other;
        return Intrinsics.areEqual(this.cacheDirName, that.cacheDirName)
                && Intrinsics.areEqual(this.eventTypes, that.eventTypes)
                && this.maxCapacity == that.maxCapacity;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, e.g. name hash 5, list hash 2, capacity 10 gives
        // (5*31+2)*31+10 = 4877.
        int result = this.cacheDirName.hashCode();
        result = result * 31 + eventTypes.hashCode();
        result = result * 31 + maxCapacity;
        return result;
    }

    @Override
    public final String toString() {
        return "StorageConfigTypeEntry(cacheDirName=" + cacheDirName + ", eventTypes=" + eventTypes + ", maxCapacity=" + maxCapacity + ")";
    }
}
