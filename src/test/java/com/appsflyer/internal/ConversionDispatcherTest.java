/*
 * Checks that ConversionDispatcher's static success and failure calls reach whatever listener is
 * set on SdkCore's shared instance, in call order. The listener lives on a singleton, so the
 * @After hook clears it to keep other tests from seeing it.
 */
package com.appsflyer.internal;

import static org.junit.Assert.assertEquals;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class ConversionDispatcherTest {
    @After
    public void clearListener() {
        SdkCore.getInstance().conversionListener = null;
    }

    @Test
    public void reachesTheListenerSetOnSdkCore() {
        // Both kinds of call go into one list, so the final assertion also checks their order.
        final List<Object> calls = new ArrayList<>();
        SdkCore.getInstance().conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                calls.add(conversionData);
            }

            @Override
            public void onConversionDataFail(String error) {
                calls.add(error);
            }
        };
        Map<String, Object> data = Collections.<String, Object>singletonMap("af_status", "Organic");
        ConversionDispatcher.sendConversionSuccess(data);
        ConversionDispatcher.sendConversionFailure("timeout");
        // List.of and ArrayList compare element by element, so the map must arrive first and then
        // the error text.
        assertEquals(List.of(data, "timeout"), calls);
    }
}
