/*
 * Pins down the SDK's request and response rules. It covers JsonResponse error messages, the
 * handlers that turn parsed envelopes into results or errors, and signed requests against the test
 * backend. It also covers HttpUtils query encoding and empty bodies, the breath animation's stop
 * on detach, and the once-only initSDK. The helpers send and http turn an asynchronous listener
 * call into a returned string. They store either the useful value or the error text in an
 * AtomicReference and wait until it is set, so one assertEquals checks either outcome.
 */
package com.ug.templates.mother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lt.sdk.basic.SDKPlatform;
import com.lt.sdk.basic.api.ApiHelper;
import com.lt.sdk.basic.api.ApiParams;
import com.lt.sdk.basic.api.ApiRawResponseDispatcher;
import com.lt.sdk.basic.api.ApiResponseHandler;
import com.lt.sdk.basic.api.ChannelCodeResponseHandler;
import com.lt.sdk.basic.api.HttpUtils;
import com.lt.sdk.basic.api.CreateOrderResponseHandler;
import com.lt.sdk.basic.api.IApiListener;
import com.lt.sdk.basic.api.QueryOrderLostResponseHandler;
import com.lt.sdk.basic.api.QueryOrderResponseHandler;
import com.lt.sdk.basic.api.ServerLoginResponseHandler;
import com.lt.sdk.basic.api.JsonResponse;
import com.lt.sdk.basic.common.utils.AnimationUtils;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.control.ServerLoginListener;
import com.lt.sdk.basic.demo.DemoChannel;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.plugs.channel.ChannelManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

public class CoreRulesTest extends SdkTestBase {

    @Test
    public void envelopeErrors() {
        // getErrorMessage is null only for a JSON object with code 0. Otherwise it returns msg
        // when present, else "business error, code=N", where N is -1 when code is missing, as with
        // "{}".
        assertEquals("empty response", JsonResponse.parse(null).getErrorMessage());
        assertEquals("expected json object, got array", JsonResponse.parse("[1]").getErrorMessage());
        assertEquals("expected json object", JsonResponse.parse("<html>").getErrorMessage());
        assertEquals("business error, code=-1", JsonResponse.parse("{}").getErrorMessage());
        assertEquals("business error, code=7", JsonResponse.parse("{\"code\":7}").getErrorMessage());
        assertEquals("denied", JsonResponse.parse("{\"code\":7,\"msg\":\"denied\"}").getErrorMessage());
        assertNull(JsonResponse.parse("{\"code\":0}").getErrorMessage());
    }

    @Test
    public void handlersMapEnvelopesToResultsOrErrors() {
        List<String> out = new ArrayList<>();
        // One listener is shared by every handler, so out records all outcomes in call order,
        // prefixed ok or err.
        IApiListener<Object> listener = new IApiListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                out.add("ok " + result);
            }

            @Override
            public void onError(String message) {
                out.add("err " + message);
            }
        };
        PayParamsEntity pay = new PayParamsEntity();
        pay.productId = "gold_6";
        // data without orderID fails as a parse failure instead of yielding an order with an empty
        // id.
        new CreateOrderResponseHandler(listener, pay).onResponse(JsonResponse.parse("{\"code\":0,\"data\":{\"extension\":\"x\"}}"));
        // With orderID A1 the order takes productID gold_6 from the pay params and an empty
        // extension.
        new CreateOrderResponseHandler(listener, pay).onResponse(JsonResponse.parse("{\"code\":0,\"data\":{\"orderID\":\"A1\"}}"));
        // For order query, an empty data object counts as success and the listener gets 0; a
        // non-zero code passes msg through as the error.
        new QueryOrderResponseHandler(listener).onResponse(JsonResponse.parse("{\"code\":0,\"data\":{}}"));
        new QueryOrderResponseHandler(listener).onResponse(JsonResponse.parse("{\"code\":3,\"msg\":\"busy\"}"));
        // The lost-order handler reports an object in data as "data is null".
        new QueryOrderLostResponseHandler(listener).onResponse(JsonResponse.parse("{\"code\":0,\"data\":{}}"));
        new ServerLoginResponseHandler(new ServerLoginListener()).onResponse(JsonResponse.parse("{\"code\":0,\"data\":[]}"));
        // The raw dispatcher parses the text first, so a non-JSON body reaches the wrapped
        // handler's listener as "expected json object".
        new ApiRawResponseDispatcher(new ChannelCodeResponseHandler(listener)).onResponse("not json");
        assertEquals(List.of("err createOrder failed. response parse failed",
                "ok UOrder{order='A1', extension='', productID='gold_6'}",
                "ok 0", "err busy", "err data is null", "err expected json object"), out);
        assertNull(SDKCenter.getInstance().getServerLoginSuccessEntity());
    }

    /**
     * Posts to the login path and returns data.playerId on success, or the error text. The
     * AtomicReference lets the callback set the result from whichever thread it runs on.
     */
    public String send(ApiParams params) {
        AtomicReference<String> result = new AtomicReference<>();
        ApiHelper.sendRequest("/inner/user/login", params, new ApiResponseHandler() {
            @Override
            public void onResponse(JsonResponse response) {
                String error = response.getErrorMessage();
                result.set(error == null ? response.getJsonObject().optJSONObject("data").optString("playerId") : error);
            }

            @Override
            public void onError(String error) {
                result.set(error);
            }
        });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void requestsCarryCommonParamsAndSign() {
        // empty values are dropped before signing, so they cannot break the sign
        assertEquals("p1", send(new ApiParams().addParam("uid", "p1").addParam("roleID", "")));
        // Each step breaks one more setting and leaves the earlier ones broken. With both appKey
        // and appId wrong, the appId error wins, so it is checked before the sign. Port 1 on
        // localhost then gives the network error.
        GlobalData.getInstance().appKey = "wrong";
        assertEquals("sign error", send(new ApiParams().addParam("uid", "p1")));
        GlobalData.getInstance().appId = "other";
        assertEquals("unknown appID", send(new ApiParams().addParam("uid", "p1")));
        GlobalData.getInstance().baseUrl = "http://127.0.0.1:1";
        assertEquals("api request failed. network error", send(new ApiParams().addParam("uid", "p1")));
    }

    /**
     * Same pattern as send, for HttpUtils.get with a full URL. It returns the JSON text on success
     * and the message on error.
     */
    public String http(String path, HashMap<String, String> params) {
        AtomicReference<String> result = new AtomicReference<>();
        HttpUtils.getInstance().get(path, false, params, new IApiListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                result.set(json.toString());
            }

            @Override
            public void onError(String message) {
                result.set(message);
            }
        });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void httpUtilsEncodesQueriesAndAnswersEmptyBodies() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler echoes the raw query as JSON and takes its status from the path, so /204
        // answers 204. Any status other than 200 sends length -1, which in HttpServer means no
        // body.
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            byte[] out = ("{\"query\":" + JSONObject.quote(query) + "}").getBytes(StandardCharsets.UTF_8);
            int status = Integer.parseInt(exchange.getRequestURI().getPath().substring(1));
            exchange.sendResponseHeaders(status, status == 200 ? out.length : -1);
            exchange.getResponseBody().write(status == 200 ? out : new byte[0]);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            HashMap<String, String> params = new HashMap<>();
            // Space, ampersand, equals sign and a CJK character test form encoding. Space becomes
            // +, & becomes %26, = becomes %3D and the character becomes its UTF-8 percent bytes.
            params.put("q", "a b&c=d 中");
            assertEquals("{\"query\":\"q=a+b%26c%3Dd+%E4%B8%AD\"}", http(base + "200", params));
            // An empty 204 body is answered as an empty JSON object, while a 500 reaches onError
            // carrying the status.
            assertEquals("{}", http(base + "204", null));
            assertEquals("HTTP Error: 500", http(base + "500", null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void breathAnimationStopsWhenItsViewLeavesTheScreen() {
        // frames only as the clock moves, one per step, so that idling ends while the loop runs
        ShadowChoreographer.setPaused(true);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(screen);
        screen.addContentView(view, new ViewGroup.LayoutParams(10, 10));
        // After six 100 ms steps the running animation has scaled the view above 1.
        AnimationUtils.startBreathAnimation(view, 0.1f);
        idleSteps(6);
        assertTrue(view.getScaleX() > 1f);
        ((ViewGroup) view.getParent()).removeView(view);
        // Removing the view from its parent must stop the loop. The scale read right after removal
        // stays exactly equal, with delta 0, through twenty more steps.
        float scale = view.getScaleX();
        idleSteps(20);
        assertEquals(scale, view.getScaleX(), 0f);
    }

    /**
     * Advances the main looper clock 100 ms per step and runs what falls due, so the paused
     * choreographer's frames fire a step at a time.
     */
    public static void idleSteps(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void initSdkRunsOnce() {
        // The first activity through setup initialises the SDK. A second initSDK with another
        // activity changes neither the SDK's main activity nor the demo channel's activity.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        SDKPlatform.getInstance().initSDK(Robolectric.buildActivity(MainActivity.class).get());
        assertSame(first, SDKPlatform.getInstance().getMainActivity());
        assertSame(first, ((DemoChannel) ChannelManager.getInstance().channel).activity);
    }
}
