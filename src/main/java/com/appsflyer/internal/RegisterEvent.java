/*
 * Register event with a fixed name and no URL, typed REGISTER.
 */
package com.appsflyer.internal;

public final class RegisterEvent extends BaseEvent {
    public RegisterEvent() {
        super("Register", null, Boolean.FALSE);
    }

    @Override // com.appsflyer.internal.BaseEvent
    public final EventType getEventType() {
        return EventType.REGISTER;
    }

    /**
     * Returns false, so this event is excluded from caching.
     */
    @Override // com.appsflyer.internal.BaseEvent
    public final boolean isCacheable() {
        return false;
    }
}
