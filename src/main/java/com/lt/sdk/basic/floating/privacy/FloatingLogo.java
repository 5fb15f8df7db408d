/*
 * A draggable floating logo that a subclass supplies hint views and visuals for, placed over the
 * host activity through its WindowManager and kept at the left (0) or right (1) edge. The
 * two-argument constructor registers a lifecycle callback and builds window params from the side
 * and y saved in the "floatLogo" preferences. It also creates the timers and inflates the views;
 * the view itself is added only when addViewTask runs. One touch listener moves the logo past a
 * threshold, and on release picks a side and starts the snap animator, or treats a short press as
 * a tap that calls toggleHint. toggleHint swaps the logo for its side's hint view and back, with
 * two 2-second CountDownTimers driving the idle hint and the automatic swap. destroy, called by
 * the lifecycle callback when the host activity is destroyed and acting only once, saves side and
 * y and removes whichever view is attached.
 */
package com.lt.sdk.basic.floating.privacy;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.lt.sdk.basic.common.utils.GUtils;
import com.lt.sdk.basic.common.utils.ResourceHelper;

public abstract class FloatingLogo {


    // 吸附位置：0 左侧，1 右侧
    public int hintLocation;
    /**
     * Fallback side when none is saved; the two-argument constructor sets it before
     * initLayoutParams reads it.
     */
    public int defaultHintLocation;
    public int screenWidth;
    public int screenHeight;
    /**
     * Pixels settleToEdge moves x toward the chosen edge on each call.
     */
    public int snapStep;
    public View logoView;
    public Activity activity;
    /**
     * Main-looper handler; destroy removes addViewTask and dragStartTask from it, so they must be
     * posted here to be cancelled.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public View rightHintView;
    public View leftHintView;
    public LinearInterpolator interpolator = new LinearInterpolator();
    /**
     * While set, toggleHint does nothing and timeCount shows no hint; updateViewPosition sets it
     * on every call, so snapToSide or settleToEdge must clear it.
     */
    public boolean dragging = false;
    /**
     * Whether the logo or a hint view is currently added; stops addViewTask adding twice and tells
     * destroy whether to remove one.
     */
    public boolean viewAttached = false;
    public boolean destroyed = false;
    public boolean lifecycleRegistered = false;

    /**
     * Shared by the logo and both hint views, and consumes every event by returning true.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
                //点下
                case MotionEvent.ACTION_DOWN: {
                    dragging = false;
                    // Pressing stops both timers so no hint or swap fires mid-gesture; timeCount
                    // exists because the constructor calls initTimers.
                    timeCount.cancel();
                    if (hitTimeCount != null) {
                        hitTimeCount.cancel();
                    }
                    onDragStart(logoView);
                    // Touch point inside the view, subtracted on move so the same point stays
                    // under the finger.
                    touchOffsetX = event.getX();
                    touchOffsetY = event.getY();
                    // Press position in screen coordinates, the origin for the move and tap
                    // thresholds.
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    rawX = event.getRawX();
                    rawY = event.getRawY();
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // In hint mode nothing moves and rawX/rawY keep their press values, so the
                    // release counts as a tap.
                    if (hintMode) break;
                    rawX = event.getRawX();
                    rawY = event.getRawY();

                    //判断移动安全距离,避免误触
                    if (Math.abs(rawX - downRawX) > logoView.getWidth() / 4 ||
                            Math.abs(rawY - downRawY) > logoView.getWidth() / 4) {
                        // Moves only after the finger travels more than a quarter of the view
                        // width on either axis, e.g. 30 px for a 120 px wide view; both axes
                        // compare against the width.
                        layoutParams.x = (int) (rawX - touchOffsetX);
                        layoutParams.y = (int) (rawY - touchOffsetY) - (logoView.getHeight() / 2);
                        updateViewPosition();
                        // moveRatio is 1 at the screen centre and 0 at either edge. Example: width
                        // 1080, x 270 gives (540 - 270) / 540 = 0.5.
                        double offset = Math.abs(layoutParams.x - (screenWidth / 2));
                        double moveRatio = (screenWidth / 2 - offset) / (screenWidth / 2);
                        // dragging is true here, set by updateViewPosition just above.
                        updateAppearance(logoView, dragging, false, (float) moveRatio);
                    } else {
                        // Below the threshold the view stays put and is drawn in its edge state.
                        dragging = false;
                        updateAppearance(logoView, dragging, true, 0f);
                    }

                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // Release and cancel both end here; snapToSide decides between a drag end and
                    // a tap.
                    snapToSide(FloatingLogo.this);
                }
            }
            return true;
        }
    };

    public float touchOffsetX;
    public float touchOffsetY;
    public float downRawX;
    public float downRawY;
    public float rawX;
    public float rawY;
    public int statusBarHeight;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public ValueAnimator snapAnimator = null;
    public boolean hintMode = false;
    public CountDownTimer timeCount;
    public CountDownTimer hitTimeCount;
    public boolean isHide = true;
    public boolean dialogShowing = false;

    //创建左边的提示view
    public abstract View createLeftHintView(LayoutInflater inflater);

    //创建右边的提示view
    public abstract View createRightHintView(LayoutInflater inflater);

    /**
     * 更新按钮外观，实现移动吸附效果
     *
     * @param currentView 当前操作view
     * @param dragging    是否拖动按钮
     * @param hiting      是否吸附状态按钮
     * @param alpha       靠近屏幕中间的比例，0-1
     */
    public abstract void updateAppearance(View currentView, boolean dragging, boolean hiting, float alpha);

    /**
     * 右边提示
     *
     * @param currentView 当前操作view
     */
    public abstract void showRightHint(View currentView);

    /**
     * 左边提示
     *
     * @param currentView 当前操作view
     */
    public abstract void showLeftHint(View currentView);

    /**
     * 用户按下悬浮球时回调
     *
     * @param currentView 当前操作的view
     */
    public abstract void onDragStart(View currentView);


    /**
     * Field initializers, including lifecycleCallbacks, have already run, so registration can use
     * them.
     */
    public FloatingLogo(Activity activity) {
        this.activity = activity;
        registerLifecycle();
    }

    /**
     * 吸附效果
     */
    public Runnable dragStartTask = new Runnable() {
        @Override
        public void run() {
            // Holds off taps and the idle hint while settleToEdge moves the view.
            dragging = true;
            settleToEdge(FloatingLogo.this);
        }
    };

    /**
     * While x is strictly inside the screen it steps snapStep toward the chosen side. Once x
     * reaches or passes an edge it clamps x to 0 or screenWidth, stops snapAnimator and clears
     * dragging. Example: snapStep 20, side 0, x 50 goes to 30, then 10, then -10, which clamps to
     * 0. snapAnimator must already exist for the clamping branch.
     */
    public static void settleToEdge(FloatingLogo floatingLogo) {
        //吸附左右两边
        if (floatingLogo.layoutParams.x > 0 && floatingLogo.layoutParams.x < floatingLogo.screenWidth) {
            if (floatingLogo.hintLocation == 0) {
                floatingLogo.layoutParams.x -= floatingLogo.snapStep;
            } else {
                floatingLogo.layoutParams.x += floatingLogo.snapStep;
            }
            floatingLogo.updateViewPosition();
            floatingLogo.updateAppearance(floatingLogo.logoView, false, true, 0f);

        } else {

            if (floatingLogo.layoutParams.x < 0) {
                floatingLogo.layoutParams.x = 0;
            } else if (Math.abs(floatingLogo.layoutParams.x) > floatingLogo.screenWidth) {
                floatingLogo.layoutParams.x = floatingLogo.screenWidth;
            }

            if (floatingLogo.snapAnimator.isRunning()) {
                floatingLogo.snapAnimator.cancel();
            }
            floatingLogo.updateViewPosition();
            floatingLogo.dragging = false;
        }
    }

    /**
     * 更新view的位置
     */
    public final void updateViewPosition() {
        dragging = true;
        try {
            if (!hintMode) {
                // Vertical clamp: if the upper half would reach the top, y becomes
                // statusBarHeight; if the bottom would pass screenHeight, y becomes screenHeight
                // minus the height. Example: height 100, y 40 gives 40 - 50 = -10, so y is reset.
                if ((layoutParams.y - (logoView.getHeight() / 2)) <= 0) {
                    layoutParams.y = statusBarHeight;
                    dragging = true;
                } else if (layoutParams.y + logoView.getHeight() >= screenHeight) {
                    layoutParams.y = screenHeight - logoView.getHeight();
                    dragging = true;
                }
                // updateViewLayout throws if logoView is not attached, and the catch below absorbs
                // that.
                windowManager.updateViewLayout(logoView, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // nothing to do on create
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // nothing to do on start
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // nothing to do on resume
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // nothing to do on pause
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // nothing to do on stop
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // nothing to do on save instance state
        }

        @Override
        public void onActivityDestroyed(Activity destroyedActivity) {
            // Callbacks arrive for every activity of the app, so only this logo's own activity
            // triggers destroy.
            if (destroyedActivity == activity) {
                destroy();
            }
        }
    };

    /**
     * Guarded by lifecycleRegistered so the callback is registered at most once.
     */
    public final void registerLifecycle() {
        if (lifecycleRegistered || activity == null) {
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        lifecycleRegistered = true;
    }

    public static boolean isActivityAlive(FloatingLogo floatingLogo) {
        // Keeps addViewTask from attaching to a finishing or destroyed activity.
        return floatingLogo.activity != null && !floatingLogo.activity.isFinishing() && !floatingLogo.activity.isDestroyed();
    }

    public final void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();

        if (activity instanceof Activity) {
            windowManager = activity.getWindowManager();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        } else {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;

        }
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Top-left gravity makes x and y plain pixel offsets from the top-left corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        // Not focusable, so key input stays with the activity window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        int storedHintLocation = defaultHintLocation;
        try {
            // Side saved by destroy; a read failure keeps defaultHintLocation.
            storedHintLocation = activity.getSharedPreferences("floatLogo", Context.MODE_PRIVATE)
                    .getInt("hintLocation", defaultHintLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hintLocation = storedHintLocation;

        int storedLocationY = 300;
        try {
            storedLocationY = activity.getSharedPreferences("floatLogo", Context.MODE_PRIVATE)
                    .getInt("locationY", 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The logo starts flush against its side: x is 0 on the left and screenWidth on the right.
        if (hintLocation == 0) {
            layoutParams.x = 0;
        } else {
            layoutParams.x = screenWidth;
        }
        // A saved 0 is treated like no value. Saved 520 restores y 520, while saved 0 or nothing
        // gives 300.
        if (storedLocationY != 0 && storedLocationY != 300) {
            layoutParams.y = storedLocationY;
        } else {
            layoutParams.y = 300;
        }

        layoutParams.alpha = 1.0F;
        //设置浮窗的宽和高
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public final Runnable addViewTask = new Runnable() {

        @Override
        public void run() {
            // Adds nothing when destroyed, already attached or the activity is gone, so a repeated
            // or late post does nothing.
            if (destroyed || viewAttached || !isActivityAlive(FloatingLogo.this)) {
                return;
            }

            if (windowManager == null || layoutParams == null || logoView == null) {
                return;
            }
            try {
                // If addView throws, viewAttached stays false and no timer starts.
                windowManager.addView(logoView, layoutParams);
                viewAttached = true;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (timeCount != null) {
                timeCount.start();
            } else {
                initTimers();
                timeCount.start();
            }
        }
    };

    public final void initTimers() {
        // 2000 ms with 10 ms ticks. Each tick cancels it once hint mode begins, and on finish it
        // shows the current side's hint unless a drag is in progress.
        timeCount = new CountDownTimer(2000, 10L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (hintMode) {
                    timeCount.cancel();
                }
            }

            @Override
            public void onFinish() {
                if (hintMode) {
                    timeCount.cancel();
                } else {
                    if (!dragging) {
                        if (hintLocation == 0) {
                            showLeftHint(logoView);
                        } else {
                            showRightHint(logoView);
                        }
                    }
                }
            }
        };

        // hitTimeCount exists only if isHide is true at this point, so its uses null-check it.
        if (isHide) {
            // Started on entering hint mode, and its ticks cancel it if the logo is shown again.
            // On finish it calls toggleHint unless dialogShowing is set, so an open dialog keeps
            // the current view.
            hitTimeCount = new CountDownTimer(2000, 10L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!hintMode) {
                        hitTimeCount.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    if (!hintMode) {
                        hitTimeCount.cancel();
                    }
                    if (!dialogShowing) {
                        toggleHint();
                    }
                }
            };
        }
    }

    /**
     * Order matters: defaultHintLocation feeds initLayoutParams, and the timers exist before the
     * views get the touch listener that cancels them.
     */
    public FloatingLogo(Activity activity, int hintLocation) {
        this(activity);
        defaultHintLocation = 1;
        // Replaced by initLayoutParams with the saved side, if any.
        this.hintLocation = 1;
        initLayoutParams();
        initTimers();
        initViews();

        // Top limit that updateViewPosition clamps y to; it stays 0 until this line runs.
        statusBarHeight = GUtils.getStatusBarHeight(this.activity);

    }

    public final void destroy() {
        if (destroyed) {
            return;
        }
        // Set first, so a second call returns at once and addViewTask does nothing afterwards.
        destroyed = true;
        handler.removeCallbacks(addViewTask);
        handler.removeCallbacks(dragStartTask);
        if (snapAnimator != null) {
            snapAnimator.cancel();
        }
        if (lifecycleRegistered && activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleRegistered = false;
        }
        // Saves side and y for the next initLayoutParams; skipped when layout params were never
        // built.
        if (layoutParams != null) {
            final int hintLocationSnapshot = hintLocation;
            try {
                SharedPreferences.Editor editor = activity.getSharedPreferences("floatLogo", Context.MODE_PRIVATE).edit();
                editor.putInt("hintLocation", hintLocationSnapshot);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final int locationYSnapshot = layoutParams.y;
            try {
                SharedPreferences.Editor locationYEditor = activity.getSharedPreferences("floatLogo", Context.MODE_PRIVATE).edit();
                locationYEditor.putInt("locationY", locationYSnapshot);
                locationYEditor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (logoView != null) {
            logoView.clearAnimation();
        }
        try {
            if (timeCount != null) {
                timeCount.cancel();
            }
            if (hitTimeCount != null) {
                hitTimeCount.cancel();
            }


            if (viewAttached && windowManager != null) {
                View targetView = logoView;
                // In hint mode the attached view is the current side's hint view, not logoView, so
                // that one is removed.
                if (hintMode) {
                    targetView = (hintLocation == 0) ? leftHintView : rightHintView;
                }
                windowManager.removeViewImmediate(targetView);
            }
            viewAttached = false;
            hintMode = false;
            dragging = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理悬浮窗的动画效果
     */
    public static void snapToSide(FloatingLogo floatingLogo) {
        //吸附
        if (floatingLogo.rawX < floatingLogo.screenWidth / 2) {
            // Side comes from the last finger x against the screen middle: with width 1080, rawX
            // 500 gives left (0) and 540 gives right (1).
            floatingLogo.hintLocation = 0;
        } else {
            floatingLogo.hintLocation = 1;
        }

        // A new 1000 ms linear animator toward 64 is built on each release, and its listeners are
        // given this FloatingLogo.
        floatingLogo.snapAnimator = ValueAnimator.ofInt(64);
        floatingLogo.snapAnimator.setInterpolator(floatingLogo.interpolator);
        floatingLogo.snapAnimator.setDuration(1000L);
        floatingLogo.snapAnimator.addUpdateListener(new FloatingAnimatorUpdateListener(floatingLogo));
        floatingLogo.snapAnimator.addListener(new FloatingAnimatorListener(floatingLogo));
        if (!floatingLogo.snapAnimator.isRunning()) {
            floatingLogo.snapAnimator.start();
        }
        // Moving more than a fifth of the view's width or height counts as a drag and only clears
        // dragging; less is a tap that calls toggleHint. Example: for a 100 px view, 15 px is a
        // tap and 22 px is a drag, though under the 25 px move threshold the logo never moved.
        if (Math.abs(floatingLogo.rawX - floatingLogo.downRawX) > floatingLogo.logoView.getWidth() / 5 ||
                Math.abs(floatingLogo.rawY - floatingLogo.downRawY) > floatingLogo.logoView.getHeight() / 5) {
            floatingLogo.dragging = false;
        } else {
            floatingLogo.toggleHint();
        }
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        logoView = inflater.inflate(ResourceHelper.getIdentifier(activity,
                "R.layout.floating_logo_layout"), null);
        leftHintView = createLeftHintView(inflater);
        rightHintView = createRightHintView(inflater);

        // The hint views get the listener right after, so createLeftHintView and
        // createRightHintView must not return null either.
        if (logoView == null) {
            throw new IllegalArgumentException("Must impl GetViewCallback or impl "
                    + getClass().getSimpleName() + "and make getLogoView() not return null !");
        }
        logoView.setOnTouchListener(touchListener);
        leftHintView.setOnTouchListener(touchListener);
        rightHintView.setOnTouchListener(touchListener);
    }

    /**
     * 在悬浮球与边缘提示view之间切换
     */
    public final void toggleHint() {
        // Ignored during a drag or settle, so a moving logo is never swapped.
        if (dragging) {
            return;
        }
        if (!hintMode) {
            try {
                // The hint view is added with the same layoutParams, so it appears where the logo
                // was.
                windowManager.removeViewImmediate(logoView);
                viewAttached = false;

                if (hintLocation == 1) {
                    windowManager.addView(rightHintView, layoutParams);
                    viewAttached = true;
                } else {
                    windowManager.addView(leftHintView, layoutParams);
                    viewAttached = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            hintMode = true;
            // Entering hint mode stops the idle timer and starts hitTimeCount, whose finish calls
            // toggleHint again to restore the logo.
            timeCount.cancel();
            if (hitTimeCount != null) {
                if (hintMode) {
                    hitTimeCount.start();
                }
            }

        } else {
            try {
                View hintView = (hintLocation == 0) ? leftHintView : rightHintView;
                windowManager.removeViewImmediate(hintView);
                viewAttached = false;
                windowManager.addView(logoView, layoutParams);
                viewAttached = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            hintMode = false;
            // Showing the logo again restarts the 2 s countdown toward the next hint.
            timeCount.start();
        }
    }


}
