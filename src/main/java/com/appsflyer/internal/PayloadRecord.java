/*
 * Holds a key and name with an optional byte payload, a map of string extras and a validity flag
 * fixed at construction, plus public pending, active and priority fields that callers set
 * directly. The getters only read these fields back.
 */
package com.appsflyer.internal;

import java.util.HashMap;
import java.util.Map;

public class PayloadRecord {
    final String name;
    public final String key;
    private final byte[] payload;
    final Map<String, String> extras;
    private final boolean valid;
    private boolean enabled = true;
    private final boolean ready;
    public boolean pending = false;
    public boolean active = true;
    /**
     * Stays -1 until a caller assigns a priority.
     */
    public int priority = -1;

    public PayloadRecord(String key,
                         byte[] payload,
                         String name,
                         Map<String, String> extras,
                         boolean valid) {
        this.key = key;
        this.payload = payload;
        this.name = name;
        this.extras = extras;
        this.valid = valid;
        // Both constructors end here, so ready is true for every instance.
        this.ready = true;
    }

    public PayloadRecord(String key, String name) {
        // Key-and-name form: no payload, a fresh empty extras map, and marked invalid.
        this(key, null, name, new HashMap<>(), false);
    }

    /**
     * Returns the stored array itself, so a caller's changes to it show in this record.
     */
    public final byte[] getPayload() {
        return this.payload;
    }

    public final boolean isValid() {
        return this.valid;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isPending() {
        return this.pending;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final boolean isActive() {
        return this.active;
    }

}
