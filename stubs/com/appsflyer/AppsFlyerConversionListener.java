package com.appsflyer;

import java.util.Map;

/**
 * Stand-in for the attribution SDK's conversion listener (served by no registry): the two callbacks
 * that ConversionDispatcher calls; the app hands it in.
 */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);
}
