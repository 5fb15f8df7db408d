package com.dralanix.uniwebview;

import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import kotlin.Metadata;

@Metadata(
   d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u0000 \u00042\u00020\u0001:\u0001\u0005B\u0007¢\u0006\u0004\b\u0002\u0010\u0003¨\u0006\u0006"},
   d2 = {"Lcom/dralanix/uniwebview/UniWebViewAuthenticationActivity;", "Lcom/dralanix/uniwebview/UniWebViewProxyActivity;", "<init>", "()V", "Companion", "com/dralanix/uniwebview/y", "uniwebview_release"},
   k = 1,
   mv = {1, 6, 0},
   xi = 48
)
public final class UniWebViewAuthenticationActivity extends UniWebViewProxyActivity {
   public static final AuthenticationCompanion Companion = new AuthenticationCompanion();

   public UniWebViewAuthenticationActivity() {
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent me) {
      DetectTouchUtils.activityOnTouch("com.dralanix.uniwebview", me);
      return super.dispatchTouchEvent(me);
   }
}
