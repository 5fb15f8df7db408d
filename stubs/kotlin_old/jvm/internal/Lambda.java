package kotlin_old.jvm.internal;

/**
 * Stand-in for kotlin.jvm.internal.Lambda of the relocated Kotlin stdlib (kotlin_old, served by no
 * registry): the base class of compiled lambdas, which keeps their arity.
 */
public abstract class Lambda<R> {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
