package com.lt.sdk.basic.model.plug;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the parameters given to the extensions of the SDK.
 */
public class SDKParams {
    /**
     * The parameters by name.
     */
    public final HashMap<String, String> values = new HashMap<>();

    public SDKParams() {
    }


    /**
     * Entries are copied one at a time, so later changes to the source map are not seen here. A
     * null map gives empty params.
     */
    public SDKParams(Map<String, String> map) {
        this();
        if (map != null) {
            for (String key : map.keySet()) {
                put(key, map.get(key));
            }
        }
    }

    /**
     * Returns true for a key stored with a null value, which getString cannot tell apart from an
     * absent key.
     */
    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /**
     * Gets the string parameter as a boolean.
     *
     * @param key The name of the parameter.
     * @return The value of the parameter or `null` if the parameter is null or
     * invalid.
     */
    public Boolean getBoolean(String key) {
        // parseBoolean never throws. Any text other than "true", ignoring case, gives false: "yes"
        // gives false, and only an absent or empty value gives null.
        String s = getString(key);
        try {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            return Boolean.parseBoolean(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Only -128..127 parse. "200" throws, is printed, and the result is null.
     */
    public Byte getByte(String key) {
        String s = getString(key);
        try {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            return Byte.parseByte(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Double getDouble(String key) {
        String s = getString(key);
        try {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            // Surrounding whitespace is trimmed and forms such as "1e3" or "NaN" are accepted.
            return Double.parseDouble(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gets the string parameter as a float.
     *
     * @param key The name of the parameter.
     * @return The value of the parameter or `null` if the parameter is null or
     * invalid.
     */

    public Float getFloat(String key) {
        String s = getString(key);
        try {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            return Float.parseFloat(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gets the string parameter as an integer.
     *
     * @param key The name of the parameter.
     * @return The value of the parameter or `0` if the parameter is null or
     * invalid.
     */
    public int getInt(String key) {
        // Absent, empty, malformed and overflowing values all give 0, the same as a stored "0".
        // Use contains or getLong to tell them apart. Integer.parseInt rejects " 5", so that gives
        // 0 too.
        String s = getString(key);
        try {
            if (TextUtils.isEmpty(s))
                return 0;

            return Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Gets the string parameter as a long.
     *
     * @param key The name of the parameter.
     * @return The value of the parameter or `null` if the parameter is null or
     * invalid.
     */

    public Long getLong(String key) {
        String s = getString(key);
        try {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            return Long.parseLong(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gets the string parameter as a short.
     *
     * @param key The name of the parameter.
     * @return The value of the parameter or `null` if the parameter is null or
     * invalid.
     */
    public Short getShort(String key) {
        String s = getString(key);
        try {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            return Short.parseShort(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gets the value of a parameter.
     *
     * @param key The name of the parameter.
     * @return The string value of the parameter or `null` if the parameter is
     * absent.
     */
    public String getString(String key) {
        // A missing key gives null. A key stored with null also gives null.
        if (values.containsKey(key)) {
            return values.get(key);
        } else {
            return null;
        }
    }

    /**
     * Sets a parameter with a String value.
     *
     * @param key   The name of the parameter.
     * @param value The string value of the parameter.
     */
    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * Sets a parameter with a integer value.
     *
     * @param key   The name of the parameter.
     * @param value The value of the parameter.
     */
    public void put(String key, int value) {
        // Every typed put stores a decimal string, so the getters must parse it back. 5 is stored
        // as "5".
        values.put(key, "" + value);
    }

    /**
     * Sets a parameter with a boolean value.
     *
     * @param key   The name of the parameter.
     * @param value The value of the parameter.
     */

    public void put(String key, boolean value) {
        values.put(key, String.valueOf(value));
    }

    /**
     * Sets a parameter with a long value.
     *
     * @param key   The name of the parameter.
     * @param value The value of the parameter.
     */

    public void put(String key, long value) {
        values.put(key, "" + value);
    }

    /**
     * Sets a parameter with a short value.
     *
     * @param key   The name of the parameter.
     * @param value The value of the parameter.
     */

    public void put(String key, short value) {
        values.put(key, "" + value);
    }

    /**
     * Sets a parameter with a float value.
     *
     * @param key   The name of the parameter.
     * @param value The value of the parameter.
     */

    public void put(String key, float value) {
        values.put(key, "" + value);
    }

    /**
     * Sets a parameter with a double value.
     *
     * @param key   The name of the parameter.
     * @param value The value of the parameter.
     */

    public void put(String key, double value) {
        // Large doubles are stored in exponent form. 1e10 becomes "1.0E10", for which getLong and
        // getInt fail and return null and 0.
        values.put(key, "" + value);
    }

    /**
     * Sets a parameter with a byte value.
     *
     * @param key   The name of the parameter.
     * @param value The value of the parameter.
     */

    public void put(String key, byte value) {
        values.put(key, "" + value);
    }

    /**
     * All values go out as JSON strings, so put("n", 5) appears as "5", not 5. Key order follows
     * HashMap iteration, not insertion. With org.json, a key stored with null is left out.
     */
    public JSONObject toJSONOBject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        Set<String> keySets = values.keySet();
        for (String key : keySets) {
            jsonObject.put(key, values.get(key));
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        Set<String> keySets = values.keySet();
        // One key=value per line, each ending in a newline, in no fixed order. Empty params give
        // an empty string.
        for (String key : keySets) {
            stringBuilder.append(key).append("=").append(values.get(key)).append("\n");
        }
        return stringBuilder.toString();
    }
}
