/*
 * Declares an empty internal class with no members, visible only within its module.
 */
package androidx.datastore

internal class DataStoreDelegateUtils
