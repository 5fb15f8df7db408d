/*
 * Declares callbacks that report whether a BaseEvent was tracked, skipped or failed, expose
 * readiness and tracking state, and pass on intents and request tasks with a completion function.
 */
package com.appsflyer.internal;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EventCallback {
    void onEventFailed(BaseEvent baseEvent);

    void onEventSkipped(BaseEvent baseEvent);

    void onEventTracked(BaseEvent baseEvent);

    void onReady();

    void handleIntent(Intent intent, IntentSource intentSource);

    boolean isReady();

    boolean isTrackingEnabled();

    void handleRequest(RequestTask requestTask, Function0<Unit> onDone);
}
