/*
 * Forwards the captured flag to setSendDownloadEventForContextMenu on the given container's web
 * view, then returns Unit; the flag is fixed when the lambda is built and applies to every
 * container it is used on.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class SetContextMenuDownloadLambda extends Lambda implements Function1 {
  public final boolean enabled;
  public SetContextMenuDownloadLambda(boolean enabled) {
    super(1);
    this.enabled = enabled;
  }
  @Override
  public Object invoke(Object o) {
    WebViewContainer it = (WebViewContainer)o;
    Intrinsics.checkNotNullParameter(it, "it");
    it.webView.setSendDownloadEventForContextMenu(enabled);
    return Unit.INSTANCE;
  }
}
