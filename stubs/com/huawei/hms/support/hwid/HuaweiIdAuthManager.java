package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for HMS's HUAWEI ID sign-in (the account kit is not rebuilt here). The device has one
 * local account, whose ids are computed from the device's Android id. The sign-in screen is not
 * drawn: the intent it is opened with carries that account and comes back as its result. A result
 * without the account (the user backed out) fails with 2012, cancelled, or with the status code
 * the result carries.
 */
public class HuaweiIdAuthManager {
    public static final String EXTRA_OPEN_ID = "openId";
    public static final String EXTRA_STATUS_CODE = "statusCode";

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(activity);
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        String openId = data == null ? null : data.getStringExtra(EXTRA_OPEN_ID);
        if (openId != null) {
            return Task.forResult(new AuthHuaweiId(openId));
        }
        int code = data == null ? 2012 : data.getIntExtra(EXTRA_STATUS_CODE, 2012);
        return Task.forException(new ApiException(new Status(code, "sign-in failed", null)));
    }

    /**
     * One id of the local account ("openId", "playerId", ...), the same on every call on this
     * device.
     */
    public static String localId(Context context, String kind) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String name = kind + ":" + context.getPackageName() + ":" + androidId;
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
