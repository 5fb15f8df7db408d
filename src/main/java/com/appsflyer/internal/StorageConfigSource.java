/*
 * Contract for a store of storage type entries: key lookup, per-entry values, flush and clear.
 */
package com.appsflyer.internal;

import java.util.List;

public interface StorageConfigSource {
    boolean containsKey(String key);

    String getValue(StorageConfigTypeEntry item);

    void flush();

    void clear();

    List<StorageConfigTypeEntry> getTypeEntries();
}
