/*
 * Builds ad host containers inside the activity's content FrameLayout (android.R.id.content) and
 * takes them down again. Each generator creates a fresh layout, adds it as the newest child of the
 * content root so it draws above earlier children, and returns it for the caller to fill.
 * destroySelf detaches such a container. addMask reuses the full-screen container as a
 * touch-swallowing layer and schedules its own removal through SDKCenter's main-thread delay, so
 * these methods are meant for the main thread.
 */
package com.lt.sdk.basic.common.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.control.SDKCenter;

public class AdUtils {

    /**
     *
     *会覆盖其他广告，慎用
     * @param delayMillis 延时销毁时间
     * @param activity
     */
    public static void addMask(Activity activity, long delayMillis) {
        Log.d("add mask");
        // The mask fills the content area and is added last, so it covers ads already shown; being
        // clickable, it consumes the touches that reach it until it is removed.
        ViewGroup fullViewContainer = generateFullViewContainer(activity);
        fullViewContainer.setClickable(true);
        // Removal is queued on the main thread after delayMillis; for example 3000 keeps the mask
        // for about three seconds. The caller gets no reference to the mask, so only this
        // scheduled task removes it.
        SDKCenter.getInstance().runOnMainThreadDelayed(() -> {
            destroySelf(fullViewContainer);
            Log.d("destroy mask");
        }, delayMillis);
    }

    public static void destroySelf(View view) {
        // A null view or one without a parent is a no-op, so calling this twice on the same
        // container does nothing the second time.
        if (view == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public static ViewGroup generateBannerViewContainer(Activity activity) {
        // Defaults to a banner anchored at the bottom edge.
        return generateBannerViewContainer(activity, true);
    }

    /**
     * 自定义广告布局
     */
    public static ViewGroup generateCustomAdContainer(Activity activity, FrameLayout.LayoutParams layoutParams) {
        // The content root is a FrameLayout, so the caller's gravity and margins in layoutParams
        // place the ad directly inside it.
        FrameLayout rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        FrameLayout adLayout = new FrameLayout(activity);
        adLayout.setLayoutParams(layoutParams);
        rootView.addView(adLayout, layoutParams);
        adLayout.requestLayout();
        return adLayout;
    }

    public static ViewGroup generateFullViewContainer(Activity activity) {

        FrameLayout rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        LinearLayout linearLayout = new LinearLayout(activity);


        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // addView converts these LinearLayout params into FrameLayout params for the content root,
        // keeping MATCH_PARENT so the container fills the content area.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setGravity(Gravity.FILL_HORIZONTAL);
        // The gravity set last replaces the earlier one, so children are centered both ways.
        linearLayout.setGravity(Gravity.CENTER);

        rootView.addView(linearLayout, linearLayoutParams);



        linearLayout.requestLayout();

        return linearLayout;
    }

    /**
     * 生成广告视图容器，居中显示时遮挡其他所有外部视图
     *
     * @param activity
     * @param layoutParams
     * @return
     */
    public static ViewGroup generateViewContainer(Activity activity, FrameLayout.LayoutParams layoutParams) {

        FrameLayout rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        LinearLayout linearLayout = new LinearLayout(activity);

        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // Only an exact Gravity.CENTER matches; combined flags take the else branch. In the
        // centered case a full-screen clickable layer wraps the ad and swallows touches around it.
        // Callers get the inner layout, whose parent is that layer; removing it removes the layer.
        if (layoutParams.gravity == Gravity.CENTER) {//如果浮层显示在屏幕正中应设置为屏幕大小并居中
            LinearLayout touchBlockingLayer = new LinearLayout(activity);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            touchBlockingLayer.setGravity(Gravity.CENTER);
            rootView.addView(touchBlockingLayer, linearLayoutParams);
            touchBlockingLayer.setClickable(true);
            touchBlockingLayer.addView(linearLayout, layoutParams);
            touchBlockingLayer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    destroySelf(parent);
                }
            });
        } else {
            // Here the caller's FrameLayout params, gravity included, place the container straight
            // in the content root with no blocking layer.
            rootView.addView(linearLayout, layoutParams);
        }

        linearLayout.requestLayout();

        return linearLayout;
    }


    public static ViewGroup generateBannerViewContainer(Activity activity, boolean bottom) {

        FrameLayout rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        LinearLayout linearLayout = new LinearLayout(activity);


        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Full width, height of its content; the gravity set below pins it to the bottom or top
        // edge, centered horizontally.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setGravity(Gravity.FILL_HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        rootView.addView(linearLayout, linearLayoutParams);

        // addView converted the LinearLayout params into FrameLayout params, which is why this
        // cast holds; gravity is changed in place, so the requestLayout below is what applies it.
        if (bottom) {
            ((FrameLayout.LayoutParams) linearLayout.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        } else {
            ((FrameLayout.LayoutParams) linearLayout.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }

        linearLayout.requestLayout();

        return linearLayout;
    }

    /**
     * Constructing throws a NullPointerException, so the class is used only through its static
     * methods.
     */
    public AdUtils() {
        throw null;
    }
}
