package com.appsflyer.internal;

/**
 * Stand-in for the attribution SDK's value wrapper (served by no registry): keeps the text that
 * WrapperConverter wraps.
 */
public final class ValueWrapper {
    public final String value;

    public ValueWrapper(String value) {
        this.value = value;
    }
}
