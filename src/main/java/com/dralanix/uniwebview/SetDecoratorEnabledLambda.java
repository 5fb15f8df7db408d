/*
 * Captures a boolean and, when invoked with no argument, stores it in the global
 * WebViewConfig.decoratorEnabled, affecting everything that reads that setting afterwards.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final public class SetDecoratorEnabledLambda extends Lambda implements Function0 {
  public final boolean value;
  public SetDecoratorEnabledLambda(boolean value) {
    super(0);
    this.value = value;
  }
  /**
   * Sets the static WebViewConfig.decoratorEnabled, so no container is needed.
   */
  public Object invoke() {
    WebViewConfig.decoratorEnabled = this.value;
    return Unit.INSTANCE;
  }
}
