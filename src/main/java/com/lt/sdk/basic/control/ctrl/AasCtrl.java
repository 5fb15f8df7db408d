/*
 * Lazily created singleton that holds the target-action config array. initCtrl replaces the array
 * wholesale, and getAasArray returns that same array, which starts empty rather than null.
 */
package com.lt.sdk.basic.control.ctrl;

import com.lt.sdk.basic.common.log.Log;

import org.json.JSONArray;

/**
 * 目标行为配置（aas）：每项 {i: 推广id, aa: 行为, at: 广告类型, ac: 次数}
 */
public class AasCtrl {
    public static AasCtrl instance;
    public JSONArray aasArray = new JSONArray();

    public static AasCtrl getInstance() {
        if (null == instance) {
            instance = new AasCtrl();
        }
        return instance;
    }

    public void initCtrl(JSONArray data) {
        // A null input keeps the previous array.
        if (data == null) {
            return;
        }
        Log.i("AasCtrl:" + data);
        aasArray = data;
    }

    public JSONArray getAasArray() {
        return aasArray;
    }
}
