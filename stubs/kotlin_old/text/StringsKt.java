package kotlin_old.text;

/**
 * Stand-in for kotlin.text.StringsKt of the relocated Kotlin stdlib (kotlin_old, served by no
 * registry); it hands on to kotlin-stdlib.
 */
public final class StringsKt {
    private StringsKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
