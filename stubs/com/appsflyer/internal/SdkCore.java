package com.appsflyer.internal;

import com.appsflyer.AppsFlyerConversionListener;

/**
 * Stand-in for the attribution SDK's core (served by no registry): the one instance and the
 * conversion listener that ConversionDispatcher reaches.
 */
public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();

    public volatile AppsFlyerConversionListener conversionListener;

    private SdkCore() {
    }

    public static SdkCore getInstance() {
        return INSTANCE;
    }
}
