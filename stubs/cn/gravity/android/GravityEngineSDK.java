package cn.gravity.android;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Gravity Engine SDK (the vendor SDK and its attribution service are not served
 * here), only the members the report plugin calls. setupAndStart gives the app's one instance for
 * a token. initialize answers on the main thread from its input: the body holds the device info
 * (the OAID is derived from the client id, the device's id); the answer names a promoted object
 * (and the ad channel, the channel given) only when the device was attributed to one, that is when
 * its secure setting "gravity_promoted_object_id" holds an id. What is reported (track, user_set,
 * super properties, register event, auto-track) is kept in sent and logged under "GravityEngine".
 */
public class GravityEngineSDK {
    public static final String TAG = "GravityEngine";
    public static final String KEY_DEVICE_PROMOTED_ID = "gravity_promoted_object_id";

    public enum AutoTrackEventType {
        APP_INSTALL, APP_END, APP_CRASH, APP_VIEW_SCREEN, APP_CLICK
    }

    public static GravityEngineSDK instance;

    public final GEConfig config;
    public final ArrayList<String> sent = new ArrayList<>();

    public GravityEngineSDK(GEConfig config) {
        this.config = config;
    }

    public static GravityEngineSDK setupAndStart(GEConfig config) {
        if (instance == null || !instance.config.accessToken.equals(config.accessToken)) {
            instance = new GravityEngineSDK(config);
        }
        return instance;
    }

    public void initialize(String accessToken, String clientId, String name, String channel, InitializeCallback callback, boolean option) {
        Context context = config.context;
        JSONObject body = new JSONObject();
        JSONObject answer = new JSONObject();
        try {
            JSONObject device = new JSONObject()
                    .put("android_id", clientId)
                    .put("oaid", TextUtils.isEmpty(clientId) ? "" : UUID.nameUUIDFromBytes(clientId.getBytes(StandardCharsets.UTF_8)).toString())
                    .put("brand", Build.BRAND)
                    .put("model", Build.MODEL)
                    .put("os_version", Build.VERSION.RELEASE)
                    .put("package_name", context.getPackageName());
            body.put("client_id", clientId).put("name", name).put("channel", channel).put("device_info", device);
            answer.put("client_id", clientId).put("debug", config.mode == GEConfig.ModeEnum.DEBUG);
            String promotedId = Settings.Secure.getString(context.getContentResolver(), KEY_DEVICE_PROMOTED_ID);
            if (!TextUtils.isEmpty(promotedId)) {
                answer.put("turbo_promoted_object_id", promotedId).put("ad_params", new JSONObject().put("channel", channel));
            }
        } catch (JSONException e) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(e.getMessage(), body));
            return;
        }
        record("initialize " + answer);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(answer, body));
    }

    public void trackRegisterEvent() {
        record("trackRegisterEvent");
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        record("enableAutoTrack " + eventTypes);
    }

    public void setSuperProperties(JSONObject properties) {
        record("setSuperProperties " + properties);
    }

    public void track(String eventName, JSONObject properties) {
        record("track " + eventName + " " + properties);
    }

    public void user_set(JSONObject properties) {
        record("user_set " + properties);
    }

    public void record(String line) {
        sent.add(line);
        Log.i(TAG, line);
    }
}
