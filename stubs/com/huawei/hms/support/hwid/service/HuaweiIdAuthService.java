package com.huawei.hms.support.hwid.service;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

/**
 * Stand-in for HMS's sign-in service (the account kit is not rebuilt here): the sign-in screen's
 * intent, carrying the device's local account (see HuaweiIdAuthManager).
 */
public class HuaweiIdAuthService {
    private final Activity activity;

    public HuaweiIdAuthService(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN")
                .putExtra(HuaweiIdAuthManager.EXTRA_OPEN_ID, HuaweiIdAuthManager.localId(activity, "openId"));
    }
}
