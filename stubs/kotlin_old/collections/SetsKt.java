package kotlin_old.collections;

import java.util.Set;

/**
 * Stand-in for kotlin.collections.SetsKt of the relocated Kotlin stdlib (kotlin_old, served by no
 * registry); it hands on to kotlin-stdlib.
 */
public final class SetsKt {
    private SetsKt() {
    }

    public static <T> Set<T> emptySet() {
        return kotlin.collections.SetsKt.emptySet();
    }
}
