/*
 * Covers paying, consuming and lost-order delivery through SDKPlatform and ChannelManager on the
 * demo channel. pay records each result the game sees as "success productId orderId" in results.
 * Tests compare those strings with the backend's orders and with its request log, which queries
 * counts. Depending on the case, a test marks an order paid, leaves it unpaid, delays the
 * backend's answers, or seeds a paid, unconsumed order before start.
 */
package com.ug.templates.mother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lt.sdk.basic.SDKPlatform;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.plugs.channel.ChannelManager;
import com.lt.sdk.basic.plugs.channel.IBChannel;
import com.lt.sdk.basic.plugs.channel.LostOrderListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Pay, consume and lost orders through SDKPlatform and ChannelManager on the demo channel, whose pay
 * leaves the result to the server's order state.
 */
public class PayJobsTest extends SdkTestBase {
    public final List<String> results = new ArrayList<>();

    public PayParamsEntity product(String productId) {
        PayParamsEntity entity = new PayParamsEntity();
        entity.productId = productId;
        entity.productName = "Gold";
        // A price of 6 arrives in the created order as "600", as the first test checks.
        entity.price = 6;
        return entity;
    }

    public void pay(String productId) {
        SDKPlatform.getInstance().pay(product(productId), (success, pid, orderId) -> results.add(success + " " + pid + " " + orderId));
    }

    public long queries() {
        // Counts order-query requests in the backend log; an unpaid order gets exactly three.
        return backend.requests.stream().filter("/inner/order/query"::equals).count();
    }

    @Test
    public void paidOrderIsReportedThenConsumed() throws Exception {
        startGame();
        pay("gold_6");
        waitFor(() -> !backend.orders.isEmpty());
        // The only order, the one this pay created.
        String orderId = backend.orders.keySet().iterator().next();
        assertEquals("600", backend.orders.get(orderId).getString("price"));
        // Once the order is paid on the backend, the SDK's next query answers success with this
        // order id.
        backend.markPaid(orderId);
        waitFor(() -> !results.isEmpty());
        assertEquals("true gold_6 " + orderId, results.get(0));

        SDKPlatform.getInstance().consumeOrder(orderId);
        waitFor(() -> ChannelManager.getInstance().consumedOrderIds.contains(orderId));
        assertTrue(backend.orders.get(orderId).getBoolean("consumed"));
    }

    @Test
    public void unpaidOrderFailsAfterThreeQueries() {
        startGame();
        pay("gold_6");
        waitFor(() -> !results.isEmpty());
        String orderId = backend.orders.keySet().iterator().next();
        assertEquals("false gold_6 " + orderId, results.get(0));
        assertEquals(3, queries());
    }

    @Test
    public void refusals() {
        // Demo mode answers success at once with a fixed order id and no backend order.
        GlobalData.getInstance().demo = true;
        pay("gold_6");
        assertEquals("true gold_6 xxxxxx", results.remove(0));
        GlobalData.getInstance().demo = false;

        // An empty product id gets no callback at all. The next pay, made before startGame, fails
        // with an empty order id.
        pay("");
        pay("gold_6");
        assertEquals("false gold_6 ", results.remove(0));
        assertTrue(results.isEmpty());

        startGame();
        // A channel that overrides nothing fails the pay before any order is created.
        ChannelManager.getInstance().setChannelPlug(new IBChannel() {
        });
        pay("gold_6");
        assertEquals("false gold_6 ", results.remove(0));
        assertTrue(backend.orders.isEmpty());
    }

    @Test
    public void createOrderTimeoutDropsTheLateAnswer() {
        startGame();
        // A 4.5 s answer delay outlasts the create-order wait. The game gets false and the timeout
        // toast, yet the order still lands in the backend.
        backend.answerDelayMillis = 4500;
        pay("gold_6");
        waitFor(() -> !results.isEmpty());
        assertEquals("创建订单超时，请稍后再尝试", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !backend.orders.isEmpty());
        backend.answerDelayMillis = 0;
        // Three more seconds show the late answer is ignored: no second result and no order
        // queries.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(List.of("false gold_6 "), results);
        assertEquals(0, queries());
    }

    @Test
    public void lostOrderIsAnnouncedAndDeliveredOnce() throws Exception {
        // Seeds a backend user under key 2001 plus this device's id, and a paid, unconsumed order
        // o1 for that user, before the game starts.
        String playerId = SDKCenter.getInstance().getAndroidId();
        backend.users.put("2001:" + playerId, "u1");
        backend.orders.put("o1", new JSONObject().put("orderID", "o1").put("uid", "u1").put("productID", "gem_30")
                .put("price", "3000").put("status", 3).put("consumed", false));
        List<JSONArray> redeemed = new ArrayList<>();
        SDKPlatform.getInstance().addRedeemListener(redeemed::add);

        startGame();
        // Login finds the lost order: the redeem listener gets it and a dialog is shown.
        waitFor(() -> !redeemed.isEmpty());
        assertEquals("o1", redeemed.get(0).getJSONObject(0).getString("orderID"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The next pay fails for its own order, then o1 is delivered as true with the delivered
        // toast.
        pay("gold_6");
        waitFor(() -> results.size() == 2);
        assertTrue(results.get(0).startsWith("false gold_6 "));
        assertEquals("true gem_30 o1", results.get(1));
        assertEquals("道具已下发", ShadowToast.getTextOfLatestToast());

        // the next check finds it again (still not consumed): not announced nor delivered twice
        new LostOrderListener(ChannelManager.getInstance()).onSuccess(new JSONArray().put(backend.orders.get("o1")));
        // After the listener is fed o1 again, another pay must not deliver gem_30 a second time,
        // and the redeem listener stays at one call.
        pay("gold_6");
        waitFor(() -> results.size() == 3);
        assertFalse(results.get(2).startsWith("true gem_30"));
        assertEquals(1, redeemed.size());
    }
}
