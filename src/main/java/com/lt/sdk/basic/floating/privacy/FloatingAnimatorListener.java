package com.lt.sdk.basic.floating.privacy;

import android.animation.Animator;

public final class FloatingAnimatorListener implements Animator.AnimatorListener {

    public final FloatingLogo sidebar;

    public FloatingAnimatorListener(FloatingLogo sidebar) {
        this.sidebar = sidebar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    /**
     * At the end of the snap animation, x outside 0..screenWidth is clamped, and the position is
     * pushed to the window. Then dragging is cleared, the appearance is reset and the idle timer
     * restarts.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        if (sidebar.layoutParams.x < 0) {
            sidebar.layoutParams.x = 0;
        } else if (Math.abs(sidebar.layoutParams.x) > sidebar.screenWidth) {
            sidebar.layoutParams.x = sidebar.screenWidth;
        }
        sidebar.updateViewPosition();
        sidebar.dragging = false;
        sidebar.updateAppearance(sidebar.logoView, false, true, 0);
        sidebar.timeCount.start();
    }

    /**
     * A cancel does the same as an end, so an interrupted snap still leaves the view placed and
     * the idle timer running.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        if (sidebar.layoutParams.x < 0) {
            sidebar.layoutParams.x = 0;
        } else if (Math.abs(sidebar.layoutParams.x) > sidebar.screenWidth) {
            sidebar.layoutParams.x = sidebar.screenWidth;
        }
        sidebar.updateViewPosition();
        sidebar.dragging = false;
        sidebar.updateAppearance(sidebar.logoView, false, true, 0);
        sidebar.timeCount.start();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
