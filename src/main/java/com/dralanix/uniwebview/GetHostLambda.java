/*
 * A one-argument function that returns a UniWebView's host. The shared instance holds no state, so
 * it can be reused, and a null argument throws.
 */
package com.dralanix.uniwebview;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GetHostLambda extends Lambda<String> implements Function1<UniWebView, String> {
   public static final GetHostLambda instance = new GetHostLambda();

   public GetHostLambda() {
      super(1);
   }

   @Override
   public final String invoke(UniWebView it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getHost();
   }
}
