/*
 * Checks the event type that each internal event class reports, plus the launch-related and
 * cacheable flags of a few classes. CachedEvent reports the type it was built with, or
 * CACHED_EVENT when that type is null or the event is default-constructed. ConversionLaunchEvent's
 * type depends on its launchCount field.
 */
package com.appsflyer.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EventTypesTest {
    @Test
    public void eachEventReportsItsType() {
        // AdRevenueEvent accepts null for both constructor arguments and still reports its type.
        assertEquals(EventType.ADREVENUE, new AdRevenueEvent(null, null).getEventType());
        assertEquals(EventType.ATTR, new AttributionEvent().getEventType());
        // A skipped attribution still reports ATTR; unlike AttributionEvent, it is launch-related,
        // as the checks below show.
        assertEquals(EventType.ATTR, new AttributionEventSkipped().getEventType());
        assertEquals(EventType.INAPP, new InAppEvent().getEventType());
        assertEquals(EventType.PLAY_INTEGRITY_API, new PlayIntegrityEvent().getEventType());
        assertEquals(EventType.PURCHASE_VALIDATE, new PurchaseEvent().getEventType());
        assertEquals(EventType.REGISTER, new RegisterEvent().getEventType());
        assertEquals(EventType.SDK_SERVICES, new SdkServicesEvent().getEventType());
        assertTrue(new AttributionEventSkipped().isLaunchRelated());
        assertFalse(new AttributionEvent().isLaunchRelated());
        assertFalse(new RegisterEvent().isCacheable());
    }

    @Test
    public void cachedEventFallsBackToCachedEvent() {
        assertEquals(EventType.INAPP, new CachedEvent("u", new byte[0], "k", EventType.INAPP).getEventType());
        // A null type given to the constructor falls back to CACHED_EVENT instead of staying null.
        assertEquals(EventType.CACHED_EVENT, new CachedEvent("u", new byte[0], "k", null).getEventType());
        assertEquals(EventType.CACHED_EVENT, new CachedEvent().getEventType());
    }

    @Test
    public void onlyTheFirstLaunchIsAConversion() {
        ConversionLaunchEvent event = new ConversionLaunchEvent();
        // launchCount is read on each getEventType call: a count of 1 gives CONVERSION, and
        // changing it to 2 on the same object gives LAUNCH.
        event.launchCount = 1;
        assertEquals(EventType.CONVERSION, event.getEventType());
        event.launchCount = 2;
        assertEquals(EventType.LAUNCH, event.getEventType());
    }
}
