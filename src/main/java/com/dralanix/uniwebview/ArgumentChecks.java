package com.dralanix.uniwebview;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArgumentChecks {
    /**
     * Throws if uniWebViewHost, str or str3 is null; str2 and str4 only name them in the error.
     */
    public static void checkNotNullArgs(UniWebViewHost uniWebViewHost, String str, String str2, String str3, String str4) {
        uniWebViewHost.getClass();
        Intrinsics.checkNotNullParameter(str, str2);
        Intrinsics.checkNotNullParameter(str3, str4);
    }
}
