/*
 * Builds a signed parameter map for an API call and hands it to a lazily created shared
 * HttpClient. sendRequest copies the caller's params and fills in appID, channelID and timestamp
 * from GlobalData when they are absent. It then signs the result with the app key and resolves the
 * URL through resolveUrl before sending, and the handler gets the response wrapped in
 * ApiRawResponseDispatcher.
 */
package com.lt.sdk.basic.api;

import android.text.TextUtils;

import com.lt.sdk.basic.common.utils.SignUtils;
import com.lt.sdk.basic.control.GlobalData;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiHelper {

    public static void sendRequest(String url, ApiParams apiParams, ApiResponseHandler handler) {
        // 1. 组装参数
        Map<String, String> paramsMap = new LinkedHashMap<>();
        // Entries with a null key or value are dropped. LinkedHashMap keeps the caller's order, and
        // the common params are appended after it.
        for (Map.Entry<String, String> entry : apiParams.params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                paramsMap.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        // 2. 补充通用参数（如果调用方没有传入的话）
        if (!paramsMap.containsKey("appID")) {
            paramsMap.put("appID", GlobalData.getInstance().getAppId());
        }
        if (!paramsMap.containsKey("channelID")) {
            paramsMap.put("channelID", GlobalData.getInstance().getPlatformChannelId());
        }
        if (!paramsMap.containsKey("timestamp")) {
            // Seconds, not milliseconds: 12345678 ms becomes 12345.
            long timestamp = System.currentTimeMillis() / 1000;
            paramsMap.put("timestamp", String.valueOf(timestamp));
        }

        // 3. 生成签名 sign（必须在所有其他参数都确定后，最后生成）
        if (!paramsMap.containsKey("sign")) {
            // The signature covers every entry already in the map, including the filled-in
            // defaults, so a param added after this line would not be signed; a sign passed by the
            // caller is sent unchanged.
            String sign = SignUtils.generateSign(paramsMap, GlobalData.getInstance().getAppKey());

            paramsMap.put("sign", sign);
        }
        String requestUrl = resolveUrl(url);
        // 4. 通过 HttpClient 发送请求（单例延迟创建）
        if (HttpClient.instance == null) {
            synchronized (HttpClient.class) {
                // Checked again inside the lock so a thread that waited while another created the
                // client does not create a second one.
                if (HttpClient.instance == null) {
                    HttpClient.instance = new HttpClient();
                }
            }
        }
        HttpClient.instance.request(requestUrl, paramsMap, new ApiRawResponseDispatcher(handler));
    }

    public static String resolveUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return GlobalData.getInstance().getBaseUrl();
        }

        // 如果已经是完整 URL，直接使用
        if (path.startsWith("http") || path.startsWith("https")) {
            return path;
        }

        // 相对路径：使用 SDK 的 BASE_URL 拼接
        String cleanPath = path;
        // A missing leading slash is added, so user/login and /user/login both become the base URL
        // plus /user/login; a null or empty path returns the bare base URL.
        if (!cleanPath.startsWith("/")) {
            cleanPath = "/" + cleanPath;
        }

        return GlobalData.getInstance().getBaseUrl() + cleanPath;
    }

}
