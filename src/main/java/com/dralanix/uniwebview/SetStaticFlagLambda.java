package com.dralanix.uniwebview;

import kotlin_old.Unit;
import kotlin_old.jvm.functions.Function0;
import kotlin_old.jvm.internal.Lambda;

final public class SetStaticFlagLambda extends Lambda implements Function0 {
  public final boolean value;
  public SetStaticFlagLambda(boolean value) {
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
