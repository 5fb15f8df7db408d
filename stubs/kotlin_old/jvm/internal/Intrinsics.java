package kotlin_old.jvm.internal;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics of the relocated Kotlin stdlib (kotlin_old, served
 * by no registry); each member hands on to kotlin-stdlib's.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
