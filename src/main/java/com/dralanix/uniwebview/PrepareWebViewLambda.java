/*
 * Prepares the web view system before first use. It reads the web view manager's instance count
 * and asks WebSettings for the default user agent of the current Unity activity, then throws both
 * results away. Any exception is caught and logged at critical level, so the call still returns
 * Unit on devices where no working web view is available.
 */
package com.dralanix.uniwebview;

import android.webkit.WebSettings;

import com.unity3d.player.UnityPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class PrepareWebViewLambda extends Lambda implements Function0 {

    final public static PrepareWebViewLambda INSTANCE = new PrepareWebViewLambda();

    @Override
    public Object invoke() {
        try {
            // Reading the static field makes sure the web view class is initialized first.
            int ignored = WebViewManager.instanceCount;
            WebSettings.getDefaultUserAgent(UnityPlayer.currentActivity);
        } catch(Exception e) {
            UniWebViewLogger logger = UniWebViewLogger.instance;
            StringBuilder sb = new StringBuilder();
            sb.append("Exception when preparing web view. ");
            sb.append("This usually means there is no web view on the device and the whole UniWebView won't work. ");
            sb.append(e.getMessage());
            String message = sb.toString();
            Intrinsics.checkNotNullParameter(message, "message");
            logger.log(LogLevel.CRITICAL, message);
        }

        return Unit.INSTANCE;
    }

    public PrepareWebViewLambda() {
        super(0);
    }
}
