package kotlin_old;

/**
 * Stand-in for kotlin.Unit of the relocated Kotlin stdlib (kotlin_old, served by no registry):
 * the one value that lambdas without a result return.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
