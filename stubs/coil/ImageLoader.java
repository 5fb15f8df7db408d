package coil;

/**
 * Stand-in for coil's ImageLoader (this relocated coil is served by no registry): only the type that
 * ImageLoaderFactory returns.
 */
public interface ImageLoader {
}
