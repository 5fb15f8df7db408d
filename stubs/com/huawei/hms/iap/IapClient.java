package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for HMS's IAP client (the IAP kit and its billing are not rebuilt here). Purchases are
 * owned until consumed, kept in the app's preferences ("hms_iap_owned", purchase token -> purchase
 * data). The pay screen is not drawn: it answers when it is opened, cancelled (60000) unless a
 * test has set Iap.paid, and the intent it is opened with comes back as its result. Purchase data
 * is signed as Base64 of its SHA-256 (the LT backend stand-in checks the same rule).
 */
public class IapClient {
    private final Activity activity;

    public IapClient(Activity activity) {
        this.activity = activity;
    }

    private SharedPreferences owned() {
        return activity.getSharedPreferences("hms_iap_owned", Context.MODE_PRIVATE);
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.forResult(new IsEnvReadyResult(0));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> data = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (Object purchase : owned().getAll().values()) {
            if (kind((String) purchase) == req.getPriceType()) {
                data.add((String) purchase);
                signatures.add(sign((String) purchase));
            }
        }
        return Task.forResult(new OwnedPurchasesResult(data, signatures));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent payScreen = new Intent("com.huawei.hms.iap.PAY").putExtra("productId", req.getProductId());
        if (Iap.paid) {
            HashMap<String, Object> purchase = new HashMap<>();
            String token = UUID.randomUUID().toString();
            purchase.put("orderId", "hw" + System.currentTimeMillis() + token.substring(0, 8));
            purchase.put("purchaseToken", token);
            purchase.put("productId", req.getProductId());
            purchase.put("developerPayload", req.getDeveloperPayload());
            purchase.put("kind", req.getPriceType());
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", 0);
            String data = new JSONObject(purchase).toString();
            owned().edit().putString(token, data).apply();
            payScreen.putExtra("returnCode", 0).putExtra("inAppPurchaseData", data).putExtra("inAppDataSignature", sign(data));
        } else {
            payScreen.putExtra("returnCode", 60000);
        }
        return Task.forResult(new PurchaseIntentResult(new Status(0, "pay screen", payScreen)));
    }

    /**
     * A result without a return code is a cancelled pay screen.
     */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", 60000),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }

    /**
     * 60052: the purchase is not owned (never made, or already consumed).
     */
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (!owned().contains(req.getPurchaseToken())) {
            return Task.forException(new IapApiException(new Status(60052, "product not owned", null)));
        }
        owned().edit().remove(req.getPurchaseToken()).apply();
        return Task.forResult(new ConsumeOwnedPurchaseResult(0));
    }

    private static int kind(String purchaseData) {
        try {
            return new JSONObject(purchaseData).optInt("kind");
        } catch (Exception e) {
            return -1;
        }
    }

    private static String sign(String purchaseData) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(purchaseData.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
