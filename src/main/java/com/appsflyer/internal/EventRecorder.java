/*
 * Declares event recording: counting, flushing, sending, dispatching and tracking, each taking a
 * BaseEvent or a raw map of event values, plus reads of the event count and last event time.
 */
package com.appsflyer.internal;

import java.util.Map;

/**
 * Interface for event recording logic
 */
public interface EventRecorder {
    long getEventCount();

    /**
     * The boxed return type lets this be null, unlike getEventCount.
     */
    Long getLastEventTime();

    void countEvent(BaseEvent event);

    void countEvent(Map<String, Object> eventValue);

    void countEvent(Map<String, Object> eventValue, int eventId, int timestamp);

    void flushEvent(BaseEvent event);

    void flushEvent(Map<String, Object> eventValue);

    void sendEvent(BaseEvent event);

    void sendEvent(Map<String, Object> eventValue);

    void dispatchEvent(BaseEvent event);

    void dispatchEvent(Map<String, Object> eventValue);

    void dispatchEvent(Map<String, Object> eventValue, EventListener validatorListener);

    void trackEvent(BaseEvent event);
}
