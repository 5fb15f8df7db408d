package com.lt.sdk.basic.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimationUtils {
    /**
     * Pulses the view's scale from 1 to 1 + scaleRange and back, 600 ms each way, forever. For
     * example, scaleRange 0.1 grows to 110% over a 1.2 s cycle. The set is not returned; it stops
     * when the view leaves its window. A second call on the same view runs two loops at once.
     */
    public static void startBreathAnimation(View view, float scaleRange) {
        final ObjectAnimator scaleXBig = ObjectAnimator.ofFloat(view, "scaleX", 1f, scaleRange + 1f);
        final ObjectAnimator scaleYBig = ObjectAnimator.ofFloat(view, "scaleY", 1f, scaleRange + 1f);
        scaleXBig.setDuration(600);
        scaleYBig.setDuration(600);
        scaleXBig.setInterpolator(new LinearInterpolator());
        scaleYBig.setInterpolator(new LinearInterpolator());
        final ObjectAnimator scaleXSmall = ObjectAnimator.ofFloat(view, "scaleX", scaleRange + 1f, 1f);
        final ObjectAnimator scaleYSmall = ObjectAnimator.ofFloat(view, "scaleY", scaleRange + 1f, 1f);

        scaleXSmall.setDuration(600);
        scaleYSmall.setDuration(600);

        scaleXSmall.setInterpolator(new LinearInterpolator());
        scaleYSmall.setInterpolator(new LinearInterpolator());
        final AnimatorSet scaleUp = new AnimatorSet();
        scaleUp.play(scaleXBig).with(scaleYBig);
        // The shrink pair starts when scaleXBig ends.
        scaleUp.play(scaleXSmall).with(scaleYSmall).after(scaleXBig);
        scaleUp.start();
        scaleUp.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from onAnimationEnd makes the loop. Adding the listener after start
                // still works, because the end comes later.
                scaleUp.start();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                scaleUp.removeAllListeners();
                scaleUp.cancel();
            }
        });
    }

    public AnimationUtils() {
        throw null;
    }
}
