/*
 * Receives the server's list of unconsumed orders and sorts each entry on the main thread. Ids
 * already in the manager's consumedOrderIds get the consume retried, and the others are queued in
 * pendingLostOrders for the next notifyResult. Entries that are not objects or have no id are
 * skipped, and the whole array is then passed to SDKCenter.onLostOrders.
 */
package com.lt.sdk.basic.plugs.channel;

import android.text.TextUtils;

import com.lt.sdk.basic.api.IApiListener;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.control.SDKCenter;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LostOrderListener implements IApiListener<JSONArray> {

    public final ChannelManager manager;

    public LostOrderListener(ChannelManager manager) {
        this.manager = manager;
    }

    private void processLostOrders(JSONArray orders) {
        // A null or empty array returns early, so onLostOrders is not called for it.
        if (orders == null || orders.length() <= 0) {
            return;
        }
        for (int index = 0; index < orders.length(); index++) {
            JSONObject order = orders.optJSONObject(index);
            if (order == null) {
                continue;
            }
            // Accepts both the "orderId" and "orderID" key spellings, the same as notifyResult
            // does.
            String orderId = order.optString("orderId");
            if (TextUtils.isEmpty(orderId)) {
                orderId = order.optString("orderID");
            }
            if (TextUtils.isEmpty(orderId)) {
                continue;
            }
            if (manager.consumedOrderIds.contains(orderId)) {
                manager.consumeOrder(orderId);
            } else {
                manager.pendingLostOrders.add(order);
            }
        }
        SDKCenter.getInstance().onLostOrders(orders);
    }

    @Override
    public void onSuccess(JSONArray result) {
        SDKCenter.getInstance().runOnMainThread(() -> processLostOrders(result));
    }

    @Override
    public void onError(String message) {
        // Errors are only logged; the timer or the next state query asks again.
        Log.e("query lost orders fail:" + message);
    }
}
