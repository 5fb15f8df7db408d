/*
 * Ends the splash screen once its animation finishes: it reads the main activity class name from
 * GlobalData, starts that activity by reflection, and then closes the splash activity.
 */
package com.lt.sdk.basic.activity.splash;

import android.content.Intent;
import android.text.TextUtils;
import android.view.animation.Animation;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.control.GlobalData;

public final class SplashAnimationListener implements Animation.AnimationListener {

    public final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        // 加载下一个Activity
        try {
            String classname = GlobalData.getInstance().getMainActivityClassName();
            if (!TextUtils.isEmpty(classname)) {
                Log.e("next class name:" + classname);
                Class<?> activityClass = Class.forName(classname);
                activity.startActivity(new Intent(activity, activityClass));
            } else {
                Log.e("no main activity");
            }
        } catch (Exception e) {
            Log.e("not find class name");
        } finally {
            // Runs on every path, so the splash always closes, whether the name was empty, the
            // class could not be loaded or startActivity threw; all those exceptions share one
            // catch and one log message.
            activity.finish();
        }
    }
}
