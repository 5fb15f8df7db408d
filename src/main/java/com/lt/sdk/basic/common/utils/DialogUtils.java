/*
 * Shows the SDK's payment and network dialogs, built in code with density-scaled sizes and a
 * transparent window so only the rounded card is drawn. Three static fields hold shared state: the
 * single network-error dialog, the current loading dialog, and retry tasks queued while the error
 * dialog is up. Failed operations call showNetworkErrorDialog with a retry task; Retry runs every
 * queued task, while Exit drops them, notifies SDKCenter and closes the app via exitGame.
 * showLoading and dismissCreateOrderLoading bracket order creation and payment verification.
 */
package com.lt.sdk.basic.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lt.sdk.basic.control.SDKCenter;

import java.util.ArrayList;

public class DialogUtils {
    /**
     * Set when the error dialog is created and cleared by both buttons; while it shows for a live
     * activity, further failures only queue their retry instead of opening a second dialog.
     */
    public static AlertDialog networkErrorDialog = null;//网络异常对话框
    /**
     * Holds the most recent loading dialog; showLoading closes the previous one before replacing
     * it, and dismissCreateOrderLoading nulls it.
     */
    public static AlertDialog loadingDialog = null; // 加载对话框
    /**
     * Filled in arrival order by showNetworkErrorDialog and emptied by either button; for example
     * two requests failing while the dialog is up leave two entries, both run by one Retry click.
     */
    public static final ArrayList<Runnable> pendingRetryCallbacks = new ArrayList<>();//点击重试后执行的任务

    /**
     * 显示正在创建订单的加载对话框
     *
     * @param activity 当前Activity
     */
    public static void showCreateOrderLoading(Activity activity) {
        // Shares loadingDialog with showPayVerifyLoading, so dismissCreateOrderLoading closes
        // either one.
        showLoading(activity, "正在创建订单，请稍等");


    }


    /**
     * 显示正在验证支付的加载对话框
     *
     * @param activity 当前Activity
     */
    public static void showPayVerifyLoading(Activity activity) {
        showLoading(activity, "正在验证支付，请稍等");

    }


    /**
     * 显示浅蓝色高档风格的补单提示对话框（仅单个“确定”按钮）
     *
     * @param activity 调用的Activity上下文
     */
    public static void showRedeemDialog(Activity activity) {
        // Sizes are written in dp and scaled by density; at density 2.0 the padding is 40 px and
        // the title gap 24 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = Math.round(20 * density);
        int titleGap = Math.round(12 * density);
        int contentGap = Math.round(20 * density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F0F9FF"));
        background.setCornerRadius(14 * density);
        // Math.max keeps the border at least 1 px even when a low density rounds the stroke width
        // to 0.
        background.setStroke(Math.max(1, Math.round(1 * density)), Color.parseColor("#B8D9F0"));
        layout.setBackground(background);

        TextView title = new TextView(activity);
        title.setText("补单提示");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#0D47A1"));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleParams.bottomMargin = titleGap;
        layout.addView(title, titleParams);

        TextView content = new TextView(activity);
        content.setText("检查到你有未下发道具的订单，点击商品无需支付即可为你补发道具");
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(Color.parseColor("#37474F"));
        content.setLineSpacing(0, 1.25f);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        contentParams.bottomMargin = contentGap;
        layout.addView(content, contentParams);

        FrameLayout actionRow = new FrameLayout(activity);
        layout.addView(actionRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        int buttonHorizontalPadding = Math.round(20 * density);
        int buttonVerticalPadding = Math.round(10 * density);

        TextView confirmButton = new TextView(activity);
        confirmButton.setText("确定");
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setPadding(buttonHorizontalPadding, buttonVerticalPadding, buttonHorizontalPadding, buttonVerticalPadding);
        GradientDrawable confirmBg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#64B5F6"), Color.parseColor("#1E88E5")}
        );
        confirmBg.setCornerRadius(10 * density);
        confirmButton.setBackground(confirmBg);
        FrameLayout.LayoutParams confirmParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // END gravity in the full-width FrameLayout row puts the single button at the trailing
        // edge, the right side in left-to-right layouts.
        confirmParams.gravity = Gravity.END;
        actionRow.addView(confirmButton, confirmParams);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .create();
        // Neither back nor an outside tap closes it, and the dialog is not kept in a field, so the
        // button's dismiss is the only way to close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        confirmButton.setOnClickListener(v -> dialog.dismiss());
        showTransparentDialog(dialog, layout);
    }

    /**
     * 显示网络异常提示对话框
     *
     * @param activity 调用的Activity上下文
     * @param retry    重试回调（点击“重试”时执行）
     */
    public static void showNetworkErrorDialog(Activity activity, Runnable retry) {
        // A missing or finishing activity returns before the retry is queued, so that callback is
        // dropped and never runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (retry != null) {
            // Queued before the already-showing check, so each failure's retry is kept even when
            // no new dialog is built.
            pendingRetryCallbacks.add(retry);
        }
        // 如果对话框已显示，则直接返回（其Activity已销毁的对话框不算，重新创建）
        if (networkErrorDialog != null && networkErrorDialog.isShowing() && !networkErrorDialog.getOwnerActivity().isDestroyed()) {
            return;
        }

        float density = activity.getResources().getDisplayMetrics().density;
        int padding = Math.round(20 * density);
        int titleGap = Math.round(12 * density);
        int messageGap = Math.round(20 * density);
        int buttonGap = Math.round(10 * density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F0F9FF"));
        background.setCornerRadius(14 * density);
        background.setStroke(Math.max(1, Math.round(1 * density)), Color.parseColor("#B8D9F0"));
        layout.setBackground(background);

        TextView title = new TextView(activity);
        title.setText("温馨提示");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#0D47A1"));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleParams.bottomMargin = titleGap;
        layout.addView(title, titleParams);

        TextView message = new TextView(activity);
        message.setText("网络异常，请检查您的网络配置后重新尝试");
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setTextColor(Color.parseColor("#37474F"));
        message.setLineSpacing(0, 1.25f);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        messageParams.bottomMargin = messageGap;
        layout.addView(message, messageParams);

        LinearLayout buttonRow = new LinearLayout(activity);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(buttonRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        int buttonPadding = Math.round(20 * density);
        int buttonVerticalPadding = Math.round(10 * density);

        TextView exitButton = new TextView(activity);
        exitButton.setText("退出");
        exitButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        exitButton.setTextColor(Color.parseColor("#1E88E5"));
        exitButton.setGravity(Gravity.CENTER);
        exitButton.setPadding(buttonPadding, buttonVerticalPadding, buttonPadding, buttonVerticalPadding);
        GradientDrawable exitBg = new GradientDrawable();
        exitBg.setColor(Color.parseColor("#E3F2FD"));
        exitBg.setCornerRadius(10 * density);
        exitBg.setStroke(Math.max(1, Math.round(1 * density)), Color.parseColor("#64B5F6"));
        exitButton.setBackground(exitBg);
        // Width 0 with weight 1 on both buttons splits the row evenly; the exit button's right
        // margin leaves buttonGap between them.
        LinearLayout.LayoutParams exitParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
        );
        exitParams.rightMargin = buttonGap;
        buttonRow.addView(exitButton, exitParams);

        TextView retryButton = new TextView(activity);
        retryButton.setText("重试");
        retryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        retryButton.setTextColor(Color.WHITE);
        retryButton.setGravity(Gravity.CENTER);
        retryButton.setPadding(buttonPadding, buttonVerticalPadding, buttonPadding, buttonVerticalPadding);
        GradientDrawable retryBg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#64B5F6"), Color.parseColor("#1E88E5")}
        );
        retryBg.setCornerRadius(10 * density);
        retryButton.setBackground(retryBg);
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
        );
        buttonRow.addView(retryButton, retryParams);

        // 创建对话框并设置视图
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .create();
        // Stored before showing so the next call sees it; the owner activity lets that call tell
        // whether the dialog belongs to an activity that has since been destroyed.
        networkErrorDialog = dialog;
        dialog.setOwnerActivity(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Both handlers get this dialog instance, so they dismiss the one they belong to even if
        // the field has been replaced meanwhile.
        exitButton.setOnClickListener(v -> onExitClicked(dialog, activity, v));
        retryButton.setOnClickListener(v -> onRetryClicked(dialog, v));
        showTransparentDialog(dialog, layout);
    }

    /**
     * 显示加载对话框的通用方法
     *
     * @param activity 当前Activity
     * @param text     提示文本
     */
    public static void showLoading(Activity activity, String text) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Closes any earlier loading dialog first, so a second call replaces it instead of
        // stacking another on top.
        dismissCreateOrderLoading();

        float density = activity.getResources().getDisplayMetrics().density;
        int padding = Math.round(28 * density);
        int verticalPadding = Math.round(24 * density);
        float radius = 16 * density;

        FrameLayout rootLayout = new FrameLayout(activity);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Translucent black backdrop; with the window made full-size and transparent below, it
        // dims the whole screen around the centered card.
        rootLayout.setBackgroundColor(Color.parseColor("#99000000"));

        LinearLayout cardLayout = new LinearLayout(activity);
        cardLayout.setOrientation(LinearLayout.VERTICAL);
        cardLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        cardLayout.setPadding(padding, verticalPadding, padding, verticalPadding);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.parseColor("#F0F9FF"));
        card.setCornerRadius(radius);
        card.setStroke(Math.max(1, Math.round(1 * density)), Color.parseColor("#B8D9F0"));
        cardLayout.setBackground(card);

        LoadingView loadingView = new LoadingView(activity);
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        loadingParams.gravity = Gravity.CENTER_HORIZONTAL;
        cardLayout.addView(loadingView, loadingParams);

        TextView messageView = new TextView(activity);
        messageView.setText(text);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.parseColor("#0D47A1"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setLineSpacing(0, 1.2f);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textParams.topMargin = Math.round(16 * density);
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        cardLayout.addView(messageView, textParams);

        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        cardParams.gravity = Gravity.CENTER;
        rootLayout.addView(cardLayout, cardParams);

        loadingDialog = new AlertDialog.Builder(activity)
                .setView(rootLayout)
                .create();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        Window window = loadingDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
        loadingDialog.show();
    }

    /**
     * Shows the dialog with a see-through window, then walks from contentView up to the window's
     * decor view, clearing background and padding on each wrapper the dialog placed around it so
     * only the custom card is visible. The walk comes after show() because the dialog builds those
     * wrapper views when it is first shown. A content view without a ViewGroup parent ends the
     * loop at once.
     */
    public static void showTransparentDialog(AlertDialog dialog, LinearLayout contentView) {
        Window window = dialog.getWindow();
        if (window == null) {
            dialog.show();
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.show();

        View view = window.getDecorView();
        ViewGroup parent = contentView.getParent() instanceof ViewGroup ? (ViewGroup) contentView.getParent() : null;
        while (parent != null) {
            parent.setBackgroundResource(android.R.color.transparent);
            parent.setPadding(0, 0, 0, 0);
            // The decor view is the last view cleared.
            if (parent == view) {
                break;
            }
            parent = parent.getParent() instanceof ViewGroup ? (ViewGroup) parent.getParent() : null;
        }
    }

    /**
     * 关闭加载对话框
     */
    public static void dismissCreateOrderLoading() {
        // A null field means there is nothing to close.
        if (loadingDialog == null) {
            return;
        }
        // Any exception from dismiss is ignored, and the field is cleared either way so the next
        // showLoading starts fresh.
        try {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            // ignore
        }
        loadingDialog = null;
    }

    /**
     * “退出”按钮点击逻辑
     *
     * @param dialog   当前对话框
     * @param activity 当前Activity
     * @param v        被点击的按钮视图
     */
    public static void onExitClicked(AlertDialog dialog, Activity activity, View v) {
        // Clearing the field and the queue means no queued retry ever runs and a later failure
        // opens a new dialog.
        dialog.dismiss();
        networkErrorDialog = null;
        pendingRetryCallbacks.clear();

        // 通知SDK游戏退出
        SDKCenter.getInstance().sendGameExit();

        // 显示感谢游玩的土司，并在2秒后关闭游戏进程
        exitGame(activity);
    }

    /**
     * “重试”按钮点击逻辑
     *
     * @param dialog 当前对话框
     * @param v      被点击的按钮视图
     */
    public static void onRetryClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
        // 复制并清空待执行的重试回调，然后依次执行
        ArrayList<Runnable> retryCallbacks = new ArrayList<>(pendingRetryCallbacks);
        // The field and queue are cleared before the tasks run, so a task that fails again can
        // call showNetworkErrorDialog and get a new dialog; its retry goes into the emptied list,
        // not the copy being iterated.
        networkErrorDialog = null;
        pendingRetryCallbacks.clear();
        for (Runnable retryCallback : retryCallbacks) {
            // Tasks run in queue order; an exception from one is swallowed so the rest still run.
            try {
                retryCallback.run();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 执行退出游戏的操作（显示Toast并在2秒后结束Activity/进程）
     *
     * @param activity 当前Activity
     */
    public static void exitGame(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A full-screen black dialog covers the game during the two-second wait before the process
        // ends.
        FrameLayout blackLayout = new FrameLayout(activity);
        blackLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        blackLayout.setBackgroundColor(Color.BLACK);

        AlertDialog exitDialog = new AlertDialog.Builder(activity)
                .setView(blackLayout)
                .create();
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);

        // 设置对话框背景为全屏黑色
        Window window = exitDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        exitDialog.show();

        // 显示Toast提示信息
        showTimedToast(activity, "感谢游玩，期待再次相遇" , 2000L);

        // 2秒后关闭Activity并退出进程
        SDKCenter.getInstance().runOnMainThreadDelayed(() -> {
            // About 2000 ms later, the same delay as the toast's cancel, the activity is finished
            // if it is not already, then System.exit(0) ends the whole process.
            try {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                System.exit(0);
            } catch (Exception e) {
                // ignore
            }
        }, 2000L);
    }

    /**
     * 显示Toast并在指定毫秒后自动取消
     *
     * @param context    上下文（通常使用ApplicationContext或Activity）
     * @param message    Toast提示内容
     * @param durationMs 取消Toast的延迟时间，单位毫秒
     */
    public static void showTimedToast(Context context, String message, long durationMs) {
        // A null context or empty message shows nothing.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The application context keeps the toast from holding the activity, which exitGame
        // finishes shortly after.
        final Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();

        // Cancelling after durationMs can shorten the display but not lengthen it, since
        // LENGTH_SHORT ends the toast on its own.
        SDKCenter.getInstance().runOnMainThreadDelayed(toast::cancel, durationMs);
    }
}
