/*
 * Runs each HTTP request on its own background thread and posts the outcome to an IApiListener on
 * the main thread through a Handler bound to the main looper. get and post turn a parameter map
 * into a query string or a form body, optionally adding a timestamp, and both end in request,
 * which connects, sends the body, reads the reply and parses it as a JSON object (an empty body
 * as {}). The listener hears back through onError or onSuccess, unless it is null.
 */
package com.lt.sdk.basic.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lt.sdk.basic.common.log.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * HTTP请求工具类 - 单例模式
 * 提供简洁的回调接口，自动处理线程切换和错误处理
 */
public class HttpUtils {

    /**
     * HTTP请求工具类 - 静态单例实例
     */
    public static HttpUtils instance;
    
    /**
     * 主线程Handler，用于回调到主线程
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 获取HttpUtils单例实例
     * 
     * @return HttpUtils实例
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * 执行HTTP请求
     * 
     * @param urlStr HTTP请求URL
     * @param method 请求方法：POST, GET
     * @param contentType 请求内容类型，POST时用到
     * @param postData POST请求体，形式：a=a&b=b；GET时参数需拼接到url后面
     * @param listener 请求回调
     */
    public final void request(String urlStr, String method, String contentType, byte[] postData, IApiListener listener) {
        // A new thread per call keeps the network work off the caller's thread, so request may be
        // called from the main thread.
        new Thread(() -> {
            HttpURLConnection connection = null;
            String responseBody = null;
            int responseCode = -1;
            try {
                URL url = new URL(urlStr);
                connection = (HttpURLConnection) url.openConnection();
                
                // 设置请求方法
                connection.setRequestMethod(method);
                connection.setConnectTimeout(10000); // 10秒连接超时
                connection.setReadTimeout(10000); // 10秒读取超时
                
                // 处理POST请求参数
                if ("POST".equals(method)) {
                    // Only an exact, case-sensitive "POST" writes a body; for any other method
                    // postData and contentType are ignored, so GET parameters must already be in
                    // the URL.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", contentType);
                    try (OutputStream os = connection.getOutputStream()) {
                        os.write(postData);
                        os.flush();
                    }
                }
                
                // 获取响应
                responseCode = connection.getResponseCode();
                // Status 400 and above is read from the error stream so the server's error body is
                // still captured; readStream turns a null stream into an empty string.
                InputStream inputStream = (responseCode >= 400) ? connection.getErrorStream() : connection.getInputStream();
                responseBody = readStream(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while connecting, writing or reading posts e.getMessage() to onError
                // and returns before any JSON parsing; the finally block still disconnects.
                if (listener != null) {
                    mainHandler.post(() -> listener.onError(e.getMessage()));
                }
                return;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            
            // A null listener ends the request silently. An empty body, such as a 204 reply, is
            // read as {}, so it still reaches onSuccess or onError by its status.
            if (listener == null) {
                return;
            }

            // 回调到主线程处理结果
            final String result = TextUtils.isEmpty(responseBody) ? "{}" : responseBody;
            final int code = responseCode; // 保存最终的响应码
            // A 2xx status with a JSON object body goes to onSuccess. Any other status becomes
            // "HTTP Error: <code>" even when its body is valid JSON, so 404 with {"msg":"x"} gives
            // "HTTP Error: 404". A body that is not a JSON object, such as 200 with plain text,
            // gives a JSON Parse Error whatever the status.
            mainHandler.post(() -> {
                try {
                    JSONObject json = new JSONObject(result);
                    // 判断HTTP状态码
                    if (code >= 200 && code < 300) {
                        listener.onSuccess(json);
                    } else {
                        listener.onError("HTTP Error: " + code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError("JSON Parse Error: " + e.getMessage());
                }
            });
        }).start();
    }

    /**
     * 发起GET异步请求
     * 
     * @param url 请求地址
     * @param withTimestamp 是否添加时间戳参数
     * @param params 请求参数
     * @param listener 请求回调
     */
    public void get(String url, boolean withTimestamp, HashMap<String, String> params, IApiListener<JSONObject> listener) {
        // Copies the caller's map so it is never modified; the millisecond timestamp then replaces
        // any "timestamp" entry the caller supplied.
        HashMap<String, String> requestParams = new HashMap<>();
        if (params != null) {
            requestParams.putAll(params);
        }
        if (withTimestamp) {
            requestParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }

        // Build URL with query parameters
        String finalUrl = url;
        if (!requestParams.isEmpty()) {
            StringBuilder urlBuilder = new StringBuilder(url);
            if (!url.contains("?")) {
                urlBuilder.append("?");
            } else if (!url.endsWith("?") && !url.endsWith("&")) {
                urlBuilder.append("&");
            }
            boolean first = true;
            for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (!first) {
                    urlBuilder.append("&");
                }
                // Keys and values are UTF-8 URL-encoded as in post, in HashMap iteration order
                // rather than insertion order; entries with a null value are left out.
                try {
                    urlBuilder.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8.name()))
                            .append("=")
                            .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8.name()));
                } catch (Exception e) {
                    Log.e("buildQuery ex:" + e.getMessage());
                }
                first = false;
            }
            finalUrl = urlBuilder.toString();
        }

        request(finalUrl, "GET", null, null, listener);
    }

    /**
     * 发起POST异步请求（使用表单参数）
     * 
     * @param url 请求地址
     * @param withTimestamp 是否添加时间戳参数
     * @param params 请求参数
     * @param listener 请求回调
     */
    public void post(String url, boolean withTimestamp, HashMap<String, String> params, IApiListener<JSONObject> listener) {
        HashMap<String, String> requestParams = new HashMap<>();
        if (params != null) {
            requestParams.putAll(params);
        }
        if (withTimestamp) {
            requestParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }

        // Build form parameters
        StringBuilder bodyBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (bodyBuilder.length() > 0) {
                bodyBuilder.append("&");
            }
            try {
                // Each key and value is UTF-8 URL-encoded, so {"a":"x y"} becomes a=x+y; an empty
                // map yields an empty body, and entries with a null value are left out.
                bodyBuilder.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8.name()))
                        .append("=")
                        .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8.name()));
            } catch (Exception e) {
                Log.e("buildFormBody ex:" + e.getMessage());
            }
        }
        request(url, "POST", "application/x-www-form-urlencoded; charset=utf-8", bodyBuilder.toString().getBytes(StandardCharsets.UTF_8), listener);
    }

    /**
     * 读取输入流内容
     * 
     * @param inputStream 输入流
     * @return 读取的字符串内容
     * @throws Exception IO异常
     */
    public static String readStream(InputStream inputStream) throws Exception {
        if (inputStream == null) {
            return "";
        }
        StringBuilder response = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            // Joins lines without their terminators, so a body of "{", newline, "\"a\":1",
            // newline, "}" comes back as {"a":1}; JSON parsing is unaffected, but line breaks
            // inside the text are lost.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
        }
        return response.toString();
    }

    /**
     * 获取广告参数
     */
    public void reqAdParams(HashMap<String, String> params, IApiListener<JSONObject> listener) {
    }

    /**
     * 服务器登录
     */
    public void serverLogin(HashMap<String, String> params, IApiListener<JSONObject> listener) {
    }

}
