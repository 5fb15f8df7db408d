/*
 * Pins the behavior of three converters. JsonMapConverter turns a JSON object into a map of string
 * values, turns blank input into an empty map, and rejects malformed JSON with JSONException.
 * StringConverter and WrapperConverter hand back the very same String instance.
 */
package com.appsflyer.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.junit.Test;

public class ConvertersTest {
    @Test
    public void jsonMapConverterKeepsEveryValueAsText() throws JSONException {
        Map<String, String> expected = new HashMap<>();
        expected.put("count", "3");
        expected.put("name", "x");
        expected.put("on", "true");
        // The number 3 and the boolean true come back as the strings "3" and "true".
        assertEquals(expected, new JsonMapConverter().convert("{\"count\":3,\"name\":\"x\",\"on\":true}"));
        // Whitespace-only input gives an empty map, not a parse error.
        assertEquals(Collections.emptyMap(), new JsonMapConverter().convert("  "));
    }

    @Test(expected = JSONException.class)
    public void jsonMapConverterRejectsBrokenJson() throws JSONException {
        new JsonMapConverter().convert("{broken");
    }

    @Test
    public void stringAndWrapperConvertersKeepTheText() throws JSONException {
        String text = "{\"a\":1}";
        // assertSame checks identity, so neither converter may copy or rebuild the text.
        assertSame(text, new StringConverter().convert(text));
        assertSame(text, ((ValueWrapper) new WrapperConverter().convert(text)).value);
    }
}
