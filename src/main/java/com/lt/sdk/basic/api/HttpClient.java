/*
 * Sends POST requests with HttpURLConnection and hands the raw body back on the main looper.
 * request form-encodes a map and post passes a JSON string through; both end in send. send starts
 * a new thread, sets the content type and 10-second connect and read timeouts, writes the UTF-8
 * body, and reads the reply from the error stream when the status is 400 or higher. The only
 * shared state is the main-thread Handler, which every callback goes through.
 */
package com.lt.sdk.basic.api;

import android.os.Handler;
import android.os.Looper;

import com.lt.sdk.basic.common.log.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 接口请求客户端：每个请求在后台线程执行，原始响应体回到主线程交给 ApiResponseCallback。
 * 收到响应体（任何状态码）走 onResponse，连接或读写失败走 onFailure。
 */
public class HttpClient {

    public static HttpClient instance;

    /**
     * Bound to the main looper, so callback methods run on the UI thread whichever worker thread
     * finished the request.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpClient() {
    }

    /**
     * 以表单 POST 发送签名后的参数
     */
    public void request(String url, Map<String, String> params, ApiResponseCallback callback) {
        StringBuilder body = new StringBuilder();
        try {
            // Pairs are joined as k1=v1&k2=v2, with '&' added only before the second and later
            // pairs; their order follows the map's own iteration order.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (Exception e) {
            // If encoding throws, for example on a null key or value, the body keeps only the
            // pairs appended before it, and that partial body is still sent below.
            Log.e("build request body failed:" + e.getMessage());
        }
        send(url, "application/x-www-form-urlencoded; charset=utf-8", body.toString(), callback);
    }

    /**
     * 以 JSON 请求体 POST
     */
    public void post(String url, String body, ApiResponseCallback callback) {
        send(url, "application/json; charset=utf-8", body, callback);
    }

    public final void send(String url, String contentType, String body, ApiResponseCallback callback) {
        // Blocking network I/O runs on a new thread for each call, so the caller returns at once
        // and nothing orders concurrent requests.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                // try-with-resources closes the output stream before getResponseCode is read, so
                // the whole body is sent first.
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                // For 4xx and 5xx the body comes from getErrorStream, so a server error text still
                // arrives through onResponse rather than onFailure; a 500 with a JSON body, for
                // example, reaches onResponse.
                InputStream inputStream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                String response = HttpUtils.readStream(inputStream);
                mainHandler.post(() -> callback.onResponse(response));
            } catch (Exception e) {
                Log.e("request failed:" + url + " " + e.getMessage());
                // Any exception, including a timeout after 10000 ms, ends in onFailure on the main
                // thread; the exception itself is only logged.
                mainHandler.post(callback::onFailure);
            } finally {
                // connection stays null if the URL could not be parsed or opened; otherwise it is
                // disconnected after success and failure alike.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
