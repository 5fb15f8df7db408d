package com.amazon.aps.ads.util.adview

import android.webkit.ValueCallback
import com.amazon.device.ads.DTBAdMRAIDController

/**
 * Both arguments may be null, so implementations must handle a null script or callback.
 */
interface ApsWebBridgeListener {

  /**
   * Evaluates webview javascript.
   *
   * @param script javascript to be evaluated.
   * @param resultCallback result callback method from the webview evaluation.
   */
  fun evaluateApsJavascript(script: String?, resultCallback: ValueCallback<String?>?)

  /**
   * The return type is nullable, so callers must check it.
   */
  fun getApsMraidHandler(): DTBAdMRAIDController?
}
