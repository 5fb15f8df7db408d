/*
 * Narrows Target to implementations tied to a View, exposing that view with its concrete type T.
 */
package coil.target

import android.view.View

interface ViewTarget<T : View> : Target {

  val view: T
}
