/*
 * Discards a container's buffered output: closes its byte stream if one exists and clears both the
 * stream and the pending data. The shared INSTANCE carries no state, so one object serves every
 * container.
 */
package com.dralanix.uniwebview;

import java.io.ByteArrayOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReleaseStreamAction extends Lambda implements Function1 {
    public static final ReleaseStreamAction INSTANCE = new ReleaseStreamAction();

    public ReleaseStreamAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            WebViewContainer it = (WebViewContainer) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            ByteArrayOutputStream byteArrayOutputStream = it.outputStream;
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
            it.outputStream = null;
            it.pendingData = null;
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // A checked exception from close is rethrown unwrapped, and in that case the two
            // fields are left as they were.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
