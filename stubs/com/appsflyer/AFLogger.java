package com.appsflyer;

import java.util.logging.Logger;

/**
 * Stand-in for the attribution SDK's logger (its library is served by no registry): debug lines go
 * to java.util.logging, which Android hands on to logcat.
 */
public final class AFLogger {
    private static final Logger LOGGER = Logger.getLogger("AFLogger");

    private AFLogger() {
    }

    public static void afDebugLog(String message) {
        LOGGER.fine(message);
    }
}
