/*
 * Builds a signed parameter map for purchase verification and posts it through HttpUtils, passing
 * the caller's listener straight through.
 */
package com.lt.sdk.basic.api;

import com.lt.sdk.basic.common.utils.SignUtils;
import com.lt.sdk.basic.control.GlobalData;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 直接返回服务器整个 JSON 的接口（不经过 code=0 信封）
 */
public class SdkApi {

    /**
     * 华为支付服务器验签；返回 code 为 1 表示验证通过
     */
    public static void huaweiPayVerify(String inAppPurchaseData, String inAppDataSignature, IApiListener<JSONObject> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appID", GlobalData.getInstance().getAppId());
        params.put("channelID", GlobalData.getInstance().getPlatformChannelId());
        params.put("uid", GlobalData.getInstance().getUserId());
        params.put("purchaseData", inAppPurchaseData);
        params.put("signature", inAppDataSignature);
        // Timestamp is in whole seconds: 12345678 ms becomes 12345.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // sign must be added last, because generateSign covers every other entry already in the
        // map and skips any sign key.
        params.put("sign", SignUtils.generateSign(params, GlobalData.getInstance().getAppKey()));
        HttpUtils.getInstance().post(ApiHelper.resolveUrl("/inner/order/huawei_verify"), false, params, listener);
    }
}
