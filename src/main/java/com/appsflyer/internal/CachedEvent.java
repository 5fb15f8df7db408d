/*
 * Rebuilds an event from a stored URL, body and cache key, keeping an optional original type.
 */
package com.appsflyer.internal;

public final class CachedEvent extends BaseEvent {
    public final EventType type;

    @Deprecated
    public CachedEvent() {
        this.type = null;
    }

    public CachedEvent(String url, byte[] body, String cacheKey, EventType type) {
        // The event name is null and the third base argument is false.
        super(null, url, Boolean.FALSE);
        this.cacheKey = cacheKey;
        setBody(body);
        this.type = type;
    }

    @Override // com.appsflyer.internal.BaseEvent
    public final EventType getEventType() {
        // A null type, as the no-argument constructor leaves it, falls back to CACHED_EVENT.
        if (this.type != null) {
            return this.type;
        }
        return EventType.CACHED_EVENT;
    }
}
