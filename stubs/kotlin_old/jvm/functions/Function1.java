package kotlin_old.jvm.functions;

/**
 * Stand-in for kotlin.jvm.functions.Function1 of the relocated Kotlin stdlib (kotlin_old, served
 * by no registry): a function of one argument.
 */
public interface Function1<P1, R> {
    R invoke(P1 p1);
}
