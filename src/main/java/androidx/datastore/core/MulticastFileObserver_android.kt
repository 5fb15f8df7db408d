package androidx.datastore.core

/** Callback invoked with the path of a changed file. */
internal typealias FileMoveObserver = (String?) -> Unit
