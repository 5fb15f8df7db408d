package com.appsflyer.internal;

/**
 * Custom SDK internal exception
 */
public final class InternalException extends Exception {
    /**
     * Checked exception, so every caller must catch or declare it.
     */
    public InternalException(String message) {
        super(message);
    }
}
