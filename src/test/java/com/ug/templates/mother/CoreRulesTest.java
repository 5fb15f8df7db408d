package com.ug.templates.mother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lt.sdk.basic.SDKPlatform;
import com.lt.sdk.basic.api.ApiHelper;
import com.lt.sdk.basic.api.ApiParams;
import com.lt.sdk.basic.api.ApiRawResponseDispatcher;
import com.lt.sdk.basic.api.ApiResponseHandler;
import com.lt.sdk.basic.api.ChannelCodeResponseHandler;
import com.lt.sdk.basic.api.CreateOrderResponseHandler;
import com.lt.sdk.basic.api.IApiListener;
import com.lt.sdk.basic.api.QueryOrderLostResponseHandler;
import com.lt.sdk.basic.api.QueryOrderResponseHandler;
import com.lt.sdk.basic.api.ServerLoginResponseHandler;
import com.lt.sdk.basic.api.JsonResponse;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.control.ServerLoginListener;
import com.lt.sdk.basic.demo.DemoChannel;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.plugs.channel.ChannelManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CoreRulesTest extends SdkTestBase {

    @Test
    public void envelopeErrors() {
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
        new CreateOrderResponseHandler(listener, pay).onResponse(JsonResponse.parse("{\"code\":0,\"data\":{\"extension\":\"x\"}}"));
        new CreateOrderResponseHandler(listener, pay).onResponse(JsonResponse.parse("{\"code\":0,\"data\":{\"orderID\":\"A1\"}}"));
        new QueryOrderResponseHandler(listener).onResponse(JsonResponse.parse("{\"code\":0,\"data\":{}}"));
        new QueryOrderResponseHandler(listener).onResponse(JsonResponse.parse("{\"code\":3,\"msg\":\"busy\"}"));
        new QueryOrderLostResponseHandler(listener).onResponse(JsonResponse.parse("{\"code\":0,\"data\":{}}"));
        new ServerLoginResponseHandler(new ServerLoginListener()).onResponse(JsonResponse.parse("{\"code\":0,\"data\":[]}"));
        new ApiRawResponseDispatcher(new ChannelCodeResponseHandler(listener)).onResponse("not json");
        assertEquals(List.of("err createOrder failed. response parse failed",
                "ok UOrder{order='A1', extension='', productID='gold_6'}",
                "ok 0", "err busy", "err data is null", "err expected json object"), out);
        assertNull(SDKCenter.getInstance().getServerLoginSuccessEntity());
    }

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
        GlobalData.getInstance().appKey = "wrong";
        assertEquals("sign error", send(new ApiParams().addParam("uid", "p1")));
        GlobalData.getInstance().appId = "other";
        assertEquals("unknown appID", send(new ApiParams().addParam("uid", "p1")));
        GlobalData.getInstance().baseUrl = "http://127.0.0.1:1";
        assertEquals("api request failed. network error", send(new ApiParams().addParam("uid", "p1")));
    }

    @Test
    public void initSdkRunsOnce() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        SDKPlatform.getInstance().initSDK(Robolectric.buildActivity(MainActivity.class).get());
        assertSame(first, SDKPlatform.getInstance().getMainActivity());
        assertSame(first, ((DemoChannel) ChannelManager.getInstance().channel).activity);
    }
}
