/*
 * Logs a configuration JSON object and copies its return-key switch and return probability into
 * public fields.
 */
package com.lt.sdk.basic.control.ctrl;

import com.lt.sdk.basic.common.log.Log;

import org.json.JSONObject;

/**
 * 虚拟按键控制配置
 */
public final class VirtualControlConfig {

    // 单例实例
    public static VirtualControlConfig instance;

    // 返回键开关（默认关闭）
    public boolean returnKeySwitch = false;

    // 返回键概率（默认0）
    public int returnProbability = 0;

    /**
     * 解析配置JSON并保存返回键相关字段
     *
     * @param jsonObject 存储配置信息的JSON对象
     */
    public final void loadConfig(JSONObject jsonObject) {
        // 1. 打印配置文件内容，便于调试和问题定位
        Log.i("VirtualCtrl:" + jsonObject.toString());
        // 2. 读取虚拟按键开关
        jsonObject.optBoolean("virtualKeySwitch");
        // 3. 读取虚拟按键显示概率
        jsonObject.optInt("virtualProbability");

        // 4. 提取返回键开关、概率及弹窗类型
        returnKeySwitch = jsonObject.optBoolean("returnKeySwitch");
        // optInt and optBoolean return 0 and false when a key is missing or unreadable, so an
        // absent key leaves the defaults in place.
        returnProbability = jsonObject.optInt("returnProbability");
        jsonObject.optString("popupType");

    }

}
