package com.huawei.hms.jos.games;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for HMS's floating buoy (the game service is not rebuilt here): a plain placeholder
 * buoy, an orange square marked "HMS" at the window's left edge, tagged "hms_buoy", shown and
 * hidden on the activity's window.
 */
public class BuoyClient {
    public static final String TAG = "hms_buoy";
    private final Activity activity;

    public BuoyClient(Activity activity) {
        this.activity = activity;
    }

    public void showFloatWindow() {
        buoy().setVisibility(View.VISIBLE);
    }

    public void hideFloatWindow() {
        buoy().setVisibility(View.GONE);
    }

    private View buoy() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View buoy = decor.findViewWithTag(TAG);
        if (buoy == null) {
            TextView mark = new TextView(activity);
            mark.setTag(TAG);
            mark.setText("HMS");
            mark.setTextColor(Color.WHITE);
            mark.setGravity(Gravity.CENTER);
            mark.setBackgroundColor(0xFFFF6D00);
            int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
            decor.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
            buoy = mark;
        }
        return buoy;
    }
}
