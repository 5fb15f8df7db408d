package com.amazon.aps.ads.util

/**
 * Listeners learn only that the flag changed, not its new value.
 */
interface ApsMraidCloseButtonListener {
  /**
   * This function will inform all parties that the state of the use Custom button flag has been
   * updated
   */
  fun useCustomButtonUpdated()
}
