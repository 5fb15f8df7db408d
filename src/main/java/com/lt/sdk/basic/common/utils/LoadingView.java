/*
 * Indeterminate ProgressBar subclass that spins from the moment it is constructed.
 */
package com.lt.sdk.basic.common.utils;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载对话框中转动的圆形进度
 */
public class LoadingView extends ProgressBar {
    public LoadingView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
