package kotlin_old.jvm.functions;

/**
 * Stand-in for kotlin.jvm.functions.Function0 of the relocated Kotlin stdlib (kotlin_old, served
 * by no registry): a function without arguments.
 */
public interface Function0<R> {
    R invoke();
}
