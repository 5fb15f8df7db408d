/*
 * Builds a named web view container on the current Unity activity and adds its frame layout to the
 * activity's content. It nests the toolbar and the web view in its linear layout and registers it
 * in the container registry under its name. It attaches a decorator only when the config flag is
 * set, and it applies the requested bounds last. It runs as a no-argument function that returns
 * Unit.
 */
package com.dralanix.uniwebview;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.unity3d.player.UnityPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class CreateContainerLambda extends Lambda implements Function0 {
  public final String name;
  public final int x;
  public final int y;
  public final int height;
  public final int width;
  public CreateContainerLambda(String name, int x, int y, int width, int height) {
    super(0);
    this.name = name;
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
  public Object invoke() {
    Activity activity = UnityPlayer.currentActivity;
    Intrinsics.checkNotNullExpressionValue(activity, "activity");
        WebViewContainer container = new WebViewContainer(activity, name, new ContainerCallback(), null);
        FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        activity.addContentView(container.frameLayout, fillParams);
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        // The toolbar is added first, so it comes before the web view in the linear layout, and
        // the web view gets layout weight 1.0.
        container.linearLayout.addView(container.toolbar);
        container.linearLayout.addView(container.webView, webViewParams);
        container.frameLayout.addView(container.linearLayout, fillParams);
        ContainerRegistry registry = ContainerRegistry.instance;
        UniWebViewLogger logger = UniWebViewLogger.instance;
        String message = LogMessage.concat("Adding web view container to manager: ", name, logger, "message");
        logger.log(LogLevel.DEBUG, message);
        // A second container built with the same name replaces the first one in the registry map.
        registry.containers.put(name, container);
        if (WebViewConfig.decoratorEnabled) {
          container.decorator = new ContainerDecorator(container.frameLayout, activity);
        }

        // Bounds are applied only after the views are attached and the container is registered.
        container.setBounds(x, y, width, height);
    return Unit.INSTANCE;
  }
}
