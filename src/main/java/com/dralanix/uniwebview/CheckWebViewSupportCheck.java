/*
 * Probes whether a WebView can be built in the current Unity activity by creating one and
 * destroying it at once, returning the outcome as a Boolean.
 */
package com.dralanix.uniwebview;

import android.app.Activity;
import android.webkit.WebView;

import com.unity3d.player.UnityPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckWebViewSupportCheck extends Lambda implements Function0 {
    public static final CheckWebViewSupportCheck INSTANCE = new CheckWebViewSupportCheck();

    public CheckWebViewSupportCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reading a static field makes sure WebViewManager is initialized.
        int sharedValue = WebViewManager.instanceCount;
        Activity currentActivity = UnityPlayer.currentActivity;
        // A missing current activity throws here instead of producing false.
        Intrinsics.checkNotNullExpressionValue(currentActivity, "currentActivity");
        Intrinsics.checkNotNullParameter(currentActivity, "activity");
        try {
            // Any exception from construction is taken as no WebView support; the probe instance
            // is destroyed immediately so nothing is left behind.
            new WebView(currentActivity).destroy();
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
