/*
 * Each animation frame copies the animator's value, which must be an Integer, into the logo's
 * snapStep and posts the logo's dragStartTask to its handler.
 */
package com.lt.sdk.basic.floating.privacy;

import android.animation.ValueAnimator;

public final class FloatingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingLogo sidebar;

    public FloatingAnimatorUpdateListener(FloatingLogo sidebar) {
        this.sidebar = sidebar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        sidebar.snapStep = (Integer) animation.getAnimatedValue();
        sidebar.handler.post(sidebar.dragStartTask);
    }
}
