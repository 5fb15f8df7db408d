/*
 * Shows a full-screen splash image that fades in over three seconds and cannot be left with the
 * back key, after which SplashAnimationListener launches the configured main activity and finishes
 * this one. Layout and view ids are resolved by name at runtime, so the host app must ship
 * resources named game_splash_layout and game_splash_img.
 */
package com.lt.sdk.basic.activity.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.GUtils;

public class SplashActivity extends Activity {

    public static final int NONE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setBackgroundColor(0xFFFFFFFF);

        // 如果是从游戏切换回来的, 此Activity就直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The flag test runs before setContentView, so when it matches, the activity closes
            // without inflating the layout or starting the animation, and no next activity is
            // launched.
            Log.d("SplashActivity finished from game.");
            finish();
            return;
        }

        //设置全屏
        GUtils.setFullScreen(this);
        //加载界面
        setContentView(getResources().getIdentifier("game_splash_layout", "layout", getPackageName()));
        // Calls GUtils.setHideVirtualKey again on every system UI visibility change, not only once
        // at startup.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener((visibility) -> GUtils.setHideVirtualKey(getWindow()));

        //设置渐变和渐变时间、样式
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setRepeatMode(Animation.REVERSE);
        // A repeat count of zero plays the fade once, so onAnimationEnd fires after the 3000 ms
        // duration.
        animation.setRepeatCount(NONE);
        animation.setDuration(3000);

        //获取图片控件并设置动画
        int img_id = getResources().getIdentifier("game_splash_img", "id", getPackageName());
        ImageView img = (ImageView) findViewById(img_id);
        if (null == img) {
            int layout_id = getResources().getIdentifier("game_splash_layout", "layout", getPackageName());
            LayoutInflater inflater = LayoutInflater.from(this);
            RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(layout_id, null);
            img = (ImageView) relativeLayout.getChildAt(0);
        }
        img.setAnimation(animation);

        //动画监听
        animation.setAnimationListener(new SplashAnimationListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                // Returning true consumes these key presses, so the splash is not closed before
                // the animation ends.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
