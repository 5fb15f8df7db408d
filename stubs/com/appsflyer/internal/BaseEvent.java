package com.appsflyer.internal;

/**
 * Stand-in for the attribution SDK's event base class (served by no registry): what the event
 * classes call or override. Events are neither launch-related nor kept out of the cache unless a
 * subclass says so.
 */
public abstract class BaseEvent {
    public final String name;
    public final String url;
    /**
     * The third constructor value, kept as given; the callers here do not show its meaning.
     */
    public final Boolean flag;
    public String cacheKey;
    public byte[] body;
    public int launchCount;

    public BaseEvent() {
        this(null, null, null);
    }

    public BaseEvent(String name, String url, Boolean flag) {
        this.name = name;
        this.url = url;
        this.flag = flag;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public abstract EventType getEventType();

    public boolean isLaunchRelated() {
        return false;
    }

    public boolean isCacheable() {
        return true;
    }
}
