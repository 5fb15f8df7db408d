/*
 * Tears down a web view container: detaches its frame layout from any parent view group, frees its
 * resources and buffered output, destroys its web view, drops it from the shared container
 * registry by name, and then releases shared resources. The steps run in this fixed order and stop
 * at the first failure, which is rethrown unchanged.
 */
package com.dralanix.uniwebview;

import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.ByteArrayOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DestroyContainerAction extends Lambda implements Function1 {
    public static final DestroyContainerAction INSTANCE = new DestroyContainerAction();

    public DestroyContainerAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            WebViewContainer it = (WebViewContainer) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            ViewParent parent = it.frameLayout.getParent();
            // A parent that is not a ViewGroup, or no parent at all, leaves the view where it is.
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(it.frameLayout);
            }
            it.releaseResources();
            ByteArrayOutputStream byteArrayOutputStream = it.outputStream;
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
            // Both fields are cleared even when no stream existed, so nothing buffered outlives
            // the container.
            it.outputStream = null;
            it.pendingData = null;
            it.webView.destroy();
            ContainerRegistry registry = ContainerRegistry.instance;
            String name = it.name;
            registry.getClass();
            Intrinsics.checkNotNullParameter(name, "name");
            UniWebViewLogger logger = UniWebViewLogger.instance;
            String message = LogMessage.concat("Removing web view container from manager: ", name, logger, "message");
            logger.log(LogLevel.DEBUG, message);
            registry.containers.remove(name);
            ResourceReleaser.release();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from closing the stream, pass out
            // unwrapped, and the steps after the failing one are skipped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
