/*
 * Hands conversion results to the listener stored on the SdkCore singleton, logging each payload
 * first; when no listener is set, neither method does anything.
 */
package com.appsflyer.internal;

import com.appsflyer.AFLogger;
import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

public final class ConversionDispatcher {
    static void sendConversionSuccess(Map<String, Object> conversionData) {
        // The listener is read once into a local, so the null check and the call use the same
        // reference.
        AppsFlyerConversionListener listener = SdkCore.getInstance().conversionListener;
        if (listener != null) {
            // conversionData must be non-null here, since toString is called on it.
            AFLogger.afDebugLog("[GCD-A02] Calling onConversionDataSuccess with:\n" + conversionData.toString());
            listener.onConversionDataSuccess(conversionData);
        }
    }

    static void sendConversionFailure(String error) {
        AppsFlyerConversionListener listener = SdkCore.getInstance().conversionListener;
        if (listener != null) {
            AFLogger.afDebugLog("[GCD-A02] Calling onConversionFailure with:\n" + error);
            listener.onConversionDataFail(error);
        }
    }
}
