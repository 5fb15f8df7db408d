/*
 * Declares a single-method contract that receives a URI, as a plain string, to open.
 */
package androidx.compose.ui.platform

interface UriHandler {
  fun openUri(uri: String)
}
