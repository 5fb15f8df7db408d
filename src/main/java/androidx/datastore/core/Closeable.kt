package androidx.datastore.core

/** An interface for closing underlying resources. */
interface Closeable {
  /** Close the underlying resources, must be called after usage ends. */
  fun close()
}
