package kotlin_old.jvm.internal;

/**
 * Stand-in for kotlin.jvm.internal.Ref of the relocated Kotlin stdlib (kotlin_old, served by no
 * registry): a box for a value that a lambda writes.
 */
public final class Ref {
    private Ref() {
    }

    public static final class ObjectRef<T> {
        public T element;
    }
}
