/*
 * Sets the enabled flag on the downloader of a container's web view to a captured boolean.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetDownloaderFlagAction extends Lambda implements Function1 {
    public final boolean enabled;

    public SetDownloaderFlagAction(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        WebViewContainer it = (WebViewContainer) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // A null container has already thrown above, so getDownloader is only reached with a real
        // container.
        it.webView.getDownloader().enabled = this.enabled;
        return Unit.INSTANCE;
    }
}
