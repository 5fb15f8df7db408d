/*
 * Coordinates an in-app purchase between the game, a pluggable IChannel and the server. pay() asks
 * the server to create an order and hands the returned order to the channel. The channel's outcome
 * comes back through onChannelPayResult, which polls the server for the order state up to three
 * times, 2000 ms apart, before reporting through notifyResult. Unconsumed orders are fetched by
 * startReplenishCheck's timer and after each state query, and LostOrderListener sorts them into
 * re-consume calls or pendingLostOrders. notifyResult reports the current purchase, then delivers
 * pending lost orders not yet notified or consumed, then clears the pay callback.
 */
package com.lt.sdk.basic.plugs.channel;

import android.app.Activity;
import android.text.TextUtils;

import com.lt.sdk.basic.activity.privacy.StringBuilderUtils;
import com.lt.sdk.basic.api.ApiHelper;
import com.lt.sdk.basic.api.ApiParams;
import com.lt.sdk.basic.api.ChannelCodeResponseHandler;
import com.lt.sdk.basic.api.CreateOrderResponseHandler;
import com.lt.sdk.basic.api.IApiListener;
import com.lt.sdk.basic.api.QueryOrderLostResponseHandler;
import com.lt.sdk.basic.api.QueryOrderResponseHandler;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.DialogUtils;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.listener.ICompleteBCallback;
import com.lt.sdk.basic.listener.channel.IPayCompleteCallback;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.model.channel.UOrder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ChannelManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static ChannelManager instance;
    /**
     * Three order-state queries in total per payment, each posted 2000 ms after the previous step.
     */
    private static final int QUERY_RETRY_MAX = 3;
    private static final long QUERY_RETRY_INTERVAL = 2000;
    /**
     * The timer fires at once and then every 60 s; the task cancels itself on its fourth run, so
     * it sends at most three not_consume_list requests.
     */
    private static final int REPLENISH_CHECK_MAX = 3;
    private static final long REPLENISH_CHECK_INTERVAL = 60_000;

    /**
     * Must be set through setChannelPlug before doInit, exit, invokeMethod, isSupportMethod,
     * consumeOrder or pay, because they call it directly.
     */
    public IChannel channel;
    /**
     * Order ids whose server consume request succeeded, kept without duplicates by the contains
     * check; LostOrderListener retries the consume for lost orders whose ids are listed here.
     */
    public final ArrayList consumedOrderIds = new ArrayList();
    /**
     * JSONObject lost orders waiting to be delivered; the next notifyResult drains them.
     */
    public final ArrayList pendingLostOrders = new ArrayList();
    /**
     * Order ids already reported to the game, so notifyResult does not deliver a pending lost
     * order a second time.
     */
    public final ArrayList notifiedOrderIds = new ArrayList();
    /**
     * Counts non-final state results for the current payment; onChannelPayResult resets it to 0.
     */
    public int queryRetryCount = 0;
    public int replenishCheckCount = 0;
    public Timer replenishTimer;
    /**
     * Makes startReplenishCheck schedule its task only once per manager, since nothing here sets
     * it back to false.
     */
    public boolean replenishStarted = false;
    /**
     * Ensures the verification dialog is shown once across retries and is dismissed only if it was
     * shown.
     */
    public boolean orderLoadingShown = false;

    public ChannelManager() {
    }

    public static ChannelManager getInstance() {
        if (instance == null) {
            instance = new ChannelManager();
        }
        return instance;
    }

    /**
     * The channel consumes the order first, and the server consume is sent only if the channel
     * reports success. Channels without consumeOrder support count as a success, so the server
     * call goes out directly.
     */
    public void consumeOrder(String orderId) {
        Log.d("consumeOrder, orderId:" + orderId);
        ICompleteBCallback callback = success -> sendConsumeOrder(orderId, success);

        if (!isSupportMethod("consumeOrder")) {
            callback.onResult(true);
            return;
        }
        channel.consumeOrder(orderId, callback);
    }

    public void doInit(Activity activity) {
        channel.doInit(activity);
    }

    public void exit() {
        channel.exit();
    }

    public void invokeMethod(String methodName) {
        channel.invokeMethod(methodName);
    }

    public boolean isSupportMethod(String methodName) {
        return channel.isSupportMethod(methodName);
    }

    /**
     * Shows the verification dialog if it is not already up, then queries the order state 2000 ms
     * later on the main thread.
     */
    public final void scheduleOrderQuery(PayParamsEntity entity) {
        showOrderLoading();
        SDKCenter.getInstance().runOnMainThreadDelayed(() -> queryOrderState(entity), QUERY_RETRY_INTERVAL);
    }

    /**
     * Receives the channel's payment result. A null entity or an empty order id fails at once,
     * with product id "" for null. Otherwise the retry counter resets and polling starts.
     */
    public void onChannelPayResult(PayParamsEntity payParams) {
        String productId;
        if (payParams == null || TextUtils.isEmpty(payParams.getOrderID())) {
            productId = payParams == null ? "" : payParams.getProductId();
            notifyResult(false, productId, "");
        } else {
            queryRetryCount = 0;
            scheduleOrderQuery(payParams);
        }
    }

    /**
     * An empty product id returns with only a log line, and no callback is called. In demo mode
     * the callback gets success and a fixed order id string at once, with no server call.
     */
    public void pay(final PayParamsEntity payParamsEntity, IPayCompleteCallback callback) {
        if (payParamsEntity == null || TextUtils.isEmpty(payParamsEntity.getProductId())) {
            Log.e("pay failed. productId is empty");
            return;
        }

        final String productId = payParamsEntity.getProductId();

        if (GlobalData.getInstance().isDemo()) {
            if (callback != null) {
                callback.onResult(true, productId, "xxxxxx");
            }
            return;
        }

        // The callback is registered before the login and pay-availability checks, so those
        // failures also reach it through notifyResult.
        SDKCenter.getInstance().setPayCallback(callback);
        if (!SDKCenter.getInstance().isServerLoginSuccess()) {
            notifyResult(false, productId, "");
            return;
        }

        if (!SDKCenter.getInstance().isExistPay()) {
            notifyResult(false, productId, "");
            return;
        }

        Log.d("pay productId:" + productId);
        // Shared by the create-order response and the 3 s timeout; only the first of them to flip
        // it acts, so the dialog is dismissed once and a late response is ignored.
        final AtomicBoolean done = new AtomicBoolean(false);
        // Falls back to the main activity when the current one is null or finishing; the same
        // fallback is used for every dialog and toast here.
        Activity activity = SDKCenter.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            activity = SDKCenter.getInstance().getMainActivity();
        }
        final Activity loadingActivity = activity;
        SDKCenter.getInstance().runOnMainThread(() -> {
            if (loadingActivity == null || loadingActivity.isFinishing()) {
                return;
            }
            DialogUtils.showCreateOrderLoading(loadingActivity);
        });
        // If no create-order response has arrived 3000 ms after this call, the attempt fails
        // through onCreateOrderTimeout.
        SDKCenter.getInstance().runOnMainThreadDelayed(() -> onCreateOrderTimeout(done, productId), 3_000L);

        IApiListener<UOrder> listener = new IApiListener<UOrder>() {
            @Override
            public void onSuccess(UOrder result) {
                if (!done.compareAndSet(false, true)) {
                    return;
                }
                DialogUtils.dismissCreateOrderLoading();
                // The server's order id and extension replace the entity's values before the
                // channel gets it, so onChannelPayResult later polls the server order id.
                payParamsEntity.setExtension(result.extension);
                payParamsEntity.setOrderID(result.order);
                channel.pay(payParamsEntity);
            }

            @Override
            public void onError(String message) {
                if (!done.compareAndSet(false, true)) {
                    return;
                }
                DialogUtils.dismissCreateOrderLoading();
                Activity toastActivity = SDKCenter.getInstance().getCurrentActivity();
                if (toastActivity == null || toastActivity.isFinishing()) {
                    toastActivity = SDKCenter.getInstance().getMainActivity();
                }
                if (toastActivity != null && !toastActivity.isFinishing()) {
                    DialogUtils.showTimedToast(toastActivity, TextUtils.isEmpty(message) ? "创建订单失败" : message, 1_500L);
                }
                notifyResult(false, productId, "");
            }
        };

        String userId = GlobalData.getInstance().getUserId();
        String androidId = SDKCenter.getInstance().getAndroidId();
        // Price is sent as price times 100 converted to text, so 6 becomes 600 in the text form of
        // getPrice's numeric type; the role and server fields are always empty strings.
        ApiParams createOrderParams = new ApiParams()
                .addParam("uid", userId)
                .addParam("deviceID", androidId)
                .addParam("cpOrderID", payParamsEntity.getCpOrderId())
                .addParam("extra", payParamsEntity.getExtension())
                .addParam("payNotifyUrl", payParamsEntity.getPayNotifyUrl())
                .addParam("price", payParamsEntity.getPrice() * 100 + "")
                .addParam("currency", "CNY")
                .addParam("productID", payParamsEntity.getProductId())
                .addParam("productName", payParamsEntity.getProductName())
                .addParam("productDesc", payParamsEntity.getProductDesc())
                .addParam("roleID", "")
                .addParam("roleName", "")
                .addParam("roleLevel", "")
                .addParam("serverID", "")
                .addParam("serverName", "")
                .addParam("vip", "");
        ApiHelper.sendRequest("/inner/order/create", createOrderParams, new CreateOrderResponseHandler(listener, payParamsEntity));
    }

    /**
     * Fails the pending order attempt unless the response already set done; it dismisses the
     * dialog, shows a toast if an activity is usable, and notifies failure with an empty order id.
     */
    private void onCreateOrderTimeout(AtomicBoolean done, String productId) {
        if (!done.compareAndSet(false, true)) {
            return;
        }
        DialogUtils.dismissCreateOrderLoading();
        Activity activity = SDKCenter.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            activity = SDKCenter.getInstance().getMainActivity();
        }
        if (activity != null && !activity.isFinishing()) {
            DialogUtils.showTimedToast(activity, "创建订单超时，请稍后再尝试", 1_500L);
        }
        notifyResult(false, productId, "");
    }

    public void setChannelPlug(IChannel channelPlug) {
        channel = channelPlug;
    }

    /**
     * Logs the replenish way on every call, even when the check has already started.
     */
    public void startReplenishCheck() {
        Log.d(StringBuilderUtils.newBuilder("start replenish check, way:").append(GlobalData.getInstance().getReplenishWay()).toString());
        if (replenishStarted) {
            return;
        }
        replenishStarted = true;
        if (replenishTimer == null) {
            replenishTimer = new Timer();
        }

        replenishTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The count is kept on the manager across runs, and a run skipped for a missing
                // user id still counts toward the limit of three.
                replenishCheckCount++;
                if (replenishCheckCount > REPLENISH_CHECK_MAX) {
                    cancel();
                    return;
                }
                if (TextUtils.isEmpty(GlobalData.getInstance().getUserId())) {
                    Log.e("userId is empty, skip replenish query");
                    return;
                }
                LostOrderListener listener = new LostOrderListener(ChannelManager.this);
                ApiParams params = new ApiParams()
                        .addParam("uid", GlobalData.getInstance().getUserId());
                ApiHelper.sendRequest(
                        "/inner/order/not_consume_list",
                        params,
                        new QueryOrderLostResponseHandler(listener)
                );
            }
        }, 0L, REPLENISH_CHECK_INTERVAL);
    }

    /**
     * Runs on the main thread through handleQueryResult. When the channel supports consumeOrder,
     * every state result also fetches unconsumed orders, whatever the state.
     */
    private void handleOrderState(int state, PayParamsEntity payParams) {
        if (isSupportMethod("consumeOrder")) {
            String userId = GlobalData.getInstance().getUserId();
            if (TextUtils.isEmpty(userId)) {
                Log.e("userId is empty, skip replenish query");
            } else {
                LostOrderListener listener = new LostOrderListener(ChannelManager.this);
                ApiParams params = new ApiParams().addParam("uid", userId);
                ApiHelper.sendRequest(
                        "/inner/order/not_consume_list",
                        params,
                        new QueryOrderLostResponseHandler(listener)
                );
            }
        }

        // Only state 3 counts as completed; any other value, including the 0 used for null or
        // errors, goes to the retry path.
        if (state == 3) {
            if (orderLoadingShown) {
                orderLoadingShown = false;
                DialogUtils.dismissCreateOrderLoading();
            }
            notifyResult(true, payParams.getProductId(), payParams.getOrderID());
            return;
        }

        // Trace: the first non-3 result makes the count 1 and the query is retried, the second
        // makes it 2 and the query is retried again, and the third makes it 3 and failure is
        // reported with the order id.
        queryRetryCount++;
        if (queryRetryCount < QUERY_RETRY_MAX) {
            scheduleOrderQuery(payParams);
        } else {
            if (orderLoadingShown) {
                orderLoadingShown = false;
                DialogUtils.dismissCreateOrderLoading();
            }
            notifyResult(false, payParams.getProductId(), payParams.getOrderID());
        }
    }

    private void showPayVerifyLoading() {
        Activity activity = SDKCenter.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            activity = SDKCenter.getInstance().getMainActivity();
        }
        if (activity != null && !activity.isFinishing()) {
            DialogUtils.showPayVerifyLoading(activity);
        }
    }

    /**
     * A false result from the channel sends nothing. The id is added to consumedOrderIds only
     * after the server call succeeds, and a failed server call is only logged.
     */
    private void sendConsumeOrder(String orderId, boolean result) {
        Log.e("channelConsumeOrder:" + result);
        if (result) {
            IApiListener<Integer> listener = new IApiListener<Integer>() {
                @Override
                public void onSuccess(Integer responseCode) {
                    Log.d("consumeOrder, code:" + responseCode);
                    if (!consumedOrderIds.contains(orderId)) {
                        consumedOrderIds.add(orderId);
                    }
                }

                @Override
                public void onError(String message) {
                    Log.d("consumeOrder fail, msg:" + message);
                }
            };
            ApiParams params = new ApiParams().addParam("orderID", orderId);
            ApiHelper.sendRequest("/inner/order/consume", params, new ChannelCodeResponseHandler(listener));
        }
    }

    /**
     * A null state and a request error both become 0, so they are retried like any other non-3
     * state.
     */
    private void queryOrderState(PayParamsEntity payParams) {
        String orderId = payParams.getOrderID();
        IApiListener<Integer> listener = new IApiListener<Integer>() {
            @Override
            public void onSuccess(Integer state) {
                int safeState = state != null ? state : 0;
                handleQueryResult(safeState, payParams);
            }

            @Override
            public void onError(String message) {
                Log.e("query order state fail:" + message);
                handleQueryResult(0, payParams);
            }
        };
        ApiParams params = new ApiParams().addParam("orderID", orderId);
        ApiHelper.sendRequest("/inner/order/query", params, new QueryOrderResponseHandler(listener));
    }

    /**
     * The flag is set before the dialog is posted, so calls made before the dialog appears still
     * return early.
     */
    public final void showOrderLoading() {
        if (orderLoadingShown) {
            return;
        }
        orderLoadingShown = true;
        SDKCenter.getInstance().runOnMainThread(this::showPayVerifyLoading);
    }

    /**
     * Posts to the main thread, so the retry counter and the dialog flag change there.
     */
    public final void handleQueryResult(int state, PayParamsEntity payParams) {
        SDKCenter.getInstance().runOnMainThread(() -> handleOrderState(state, payParams));
    }

    /**
     * Failures that happen before an order exists pass an empty order id, which is not recorded.
     */
    public final void notifyResult(boolean result, String productId, String orderId) {
        SDKCenter.getInstance().notifyPayResult(result, productId, orderId, false);
        if (!TextUtils.isEmpty(orderId)) {
            notifiedOrderIds.add(orderId);
        }
        if (!pendingLostOrders.isEmpty()) {
            // The pending list is copied and cleared before the loop, so each lost order is
            // handled by one notifyResult call.
            ArrayList pendingOrders = new ArrayList(pendingLostOrders);
            pendingLostOrders.clear();
            Activity activity = SDKCenter.getInstance().getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                activity = SDKCenter.getInstance().getMainActivity();
            }
            Iterator iterator = pendingOrders.iterator();
            while (iterator.hasNext()) {
                JSONObject order = (JSONObject) iterator.next();
                // Both the "orderId" and "orderID" keys are checked, and the same goes for the
                // product id below.
                String pendingOrderId = order.optString("orderId");
                if (TextUtils.isEmpty(pendingOrderId)) {
                    pendingOrderId = order.optString("orderID");
                }
                if (!TextUtils.isEmpty(pendingOrderId)
                        && !notifiedOrderIds.contains(pendingOrderId)
                        && !consumedOrderIds.contains(pendingOrderId)) {
                    String pendingProductId = order.optString("productId");
                    if (TextUtils.isEmpty(pendingProductId)) {
                        pendingProductId = order.optString("productID");
                    }
                    // Each delivered lost order gets its own success notification, is recorded as
                    // notified, and shows a toast.
                    SDKCenter.getInstance().notifyPayResult(true, pendingProductId, pendingOrderId, false);
                    notifiedOrderIds.add(pendingOrderId);
                    if (activity != null && !activity.isFinishing()) {
                        DialogUtils.showTimedToast(activity, "道具已下发", 1_500L);
                    }
                }
            }
        }
        // Cleared last, after the current result and all pending lost orders have been notified.
        SDKCenter.getInstance().clearPayCallback();
    }
}
