package com.huawei.hms.ads.nativead;

/**
 * Stand-in for HMS Ads' MediaContent (Huawei's ad SDK is not rebuilt here): the image or video of a
 * native ad; a placeholder ad's is one solid colour.
 */
public class MediaContent {
    public final int color;

    public MediaContent(int color) {
        this.color = color;
    }
}
