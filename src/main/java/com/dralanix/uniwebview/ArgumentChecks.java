package com.dralanix.uniwebview;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArgumentChecks {
    /**
     * Throws if host, first or second is null; firstName and secondName only name them in the error.
     */
    public static void checkNotNullArgs(UniWebViewHost host, String first, String firstName, String second, String secondName) {
        host.getClass();
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
    }
}
