package cn.gravity.android;

import android.content.Context;

/**
 * Stand-in for the Gravity Engine SDK's start settings (the vendor SDK is not served here): the
 * app context, the access token and the mode, only the members the report plugin calls.
 */
public class GEConfig {
    public enum ModeEnum {
        DEBUG
    }

    public final Context context;
    public final String accessToken;
    public ModeEnum mode;

    public GEConfig(Context context, String accessToken) {
        this.context = context.getApplicationContext();
        this.accessToken = accessToken;
    }

    public static GEConfig getInstance(Context context, String accessToken) {
        return new GEConfig(context, accessToken);
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }
}
