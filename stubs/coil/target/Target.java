package coil.target;

/**
 * Stand-in for coil's Target (this relocated coil is served by no registry): only the type that
 * ViewTarget extends.
 */
public interface Target {
}
