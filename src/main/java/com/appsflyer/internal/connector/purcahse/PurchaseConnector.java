/*
 * Declares a purchase connection contract: start and end it, ask whether it is ready, and register
 * a listener that receives lists of subscription and in-app purchase events. The nested generic
 * callback interface declares no methods.
 */
package com.appsflyer.internal.connector.purcahse;

import com.appsflyer.api.InAppPurchaseEvent;
import com.appsflyer.api.SubscriptionPurchaseEvent;

import java.util.List;

public interface PurchaseConnector {

    void startConnection();

    void endConnection();

    boolean isReady();

    void setListener(PurchaseListener listener);

    /**
     * @param <StoreClient> store client type
     */
    interface PurchaseCallback<StoreClient> {

    }

    /**
     * Listener for lists of purchase events.
     */
    interface PurchaseListener {

        void onSubscriptionsUpdated(List<SubscriptionPurchaseEvent> subscriptionPurchaseEvent);
        void onInAppPurchasesFound(List<InAppPurchaseEvent> inAppPurchaseEvents);
        void onSubscriptionsFound(List<SubscriptionPurchaseEvent> subscriptionPurchaseEvents);
    }
}
