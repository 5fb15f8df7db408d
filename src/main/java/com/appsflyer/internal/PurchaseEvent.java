/*
 * Defines a preset event named af_purchase that reports PURCHASE_VALIDATE as its type.
 */
package com.appsflyer.internal;

public final class PurchaseEvent extends PresetEvent {
    public PurchaseEvent() {
        super("af_purchase", Boolean.TRUE);
    }

    @Override
    public final EventType getEventType() {
        return EventType.PURCHASE_VALIDATE;
    }
}
