package kotlin_old.collections;

import java.util.List;

/**
 * Stand-in for kotlin.collections.CollectionsKt of the relocated Kotlin stdlib (kotlin_old, served
 * by no registry); it hands on to kotlin-stdlib.
 */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
