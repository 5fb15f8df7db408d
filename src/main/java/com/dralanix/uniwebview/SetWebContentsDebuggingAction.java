/*
 * Switches remote debugging of web contents on or off through a static WebView setting.
 */
package com.dralanix.uniwebview;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetWebContentsDebuggingAction extends Lambda implements Function0 {
    public final boolean enabled;

    public SetWebContentsDebuggingAction(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The setting applies to every WebView in the app process, not just to one container.
        WebView.setWebContentsDebuggingEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
