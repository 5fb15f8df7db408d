/*
 * Finds the holder registered under the name in the safe browsing manager and, if one exists, sets
 * its toolbar color from three float channels; an unknown name changes nothing.
 */
package com.dralanix.uniwebview;

import android.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final public class SetToolbarColorLambda extends Lambda implements Function0 {
  public final String name;
  public final float red;
  public final float green;
  public final float blue;
  public SetToolbarColorLambda(String name, float red, float green, float blue) {
    super(0);
    this.name = name;
    this.red = red;
    this.green = green;
    this.blue = blue;
  }
  public Object invoke() {
    SafeBrowsingManager registry = SafeBrowsingManager.instance;
    CustomTabsHolder holder = registry.holders.get(name);
    if (holder != null) {
      // Each channel is multiplied by 255 and truncated, so 0.5 gives 127 and 1.0 gives 255; no
      // clamping is done here.
      holder.toolbarColor = Color.rgb((int)(red * 255), (int)(green * 255), (int)(blue * 255));
    }
    return Unit.INSTANCE;
  }
}
