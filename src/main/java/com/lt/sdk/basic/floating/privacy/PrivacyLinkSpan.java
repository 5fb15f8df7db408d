/*
 * Draws its span in colour #00bfff with an underline, replacing whatever colour the paint carried;
 * PrivacyDialog uses it for the privacy policy link.
 */
package com.lt.sdk.basic.floating.privacy;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 蓝色下划线链接样式
 */
public final class PrivacyLinkSpan extends UnderlineSpan {
    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#00bfff"));
        ds.setUnderlineText(true);
    }
}
