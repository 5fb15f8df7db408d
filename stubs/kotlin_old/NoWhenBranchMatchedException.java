package kotlin_old;

/**
 * Stand-in for kotlin.NoWhenBranchMatchedException of the relocated Kotlin stdlib (kotlin_old,
 * served by no registry); it is kotlin-stdlib's exception.
 */
public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
    }
}
