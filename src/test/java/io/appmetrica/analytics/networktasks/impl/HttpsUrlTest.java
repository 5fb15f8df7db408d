/*
 * Checks that HttpsUrl.upgradeToHttps rewrites only the http scheme while keeping the path, query
 * and fragment. Other schemes, the empty string and null pass through unchanged.
 */
package io.appmetrica.analytics.networktasks.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpsUrlTest {
    @Test
    public void upgradesOnlyHttp() {
        assertEquals("https://example.org/path?q=1#top", HttpsUrl.upgradeToHttps("http://example.org/path?q=1#top"));
        assertEquals("https://example.org/a", HttpsUrl.upgradeToHttps("https://example.org/a"));
        // Only http is upgraded, so ftp and https come back as given.
        assertEquals("ftp://example.org/a", HttpsUrl.upgradeToHttps("ftp://example.org/a"));
        assertEquals("", HttpsUrl.upgradeToHttps(""));
        assertNull(HttpsUrl.upgradeToHttps(null));
    }
}
