package coil

/** A simple factory interface for creating [ImageLoader] instances. */
fun interface ImageLoaderFactory {

  /** Return a new [ImageLoader] instance. Avoid returning the same instance. */
  fun newImageLoader(): ImageLoader
}
