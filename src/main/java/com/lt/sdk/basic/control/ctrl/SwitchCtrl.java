package com.lt.sdk.basic.control.ctrl;

/**
 * Holds an enabled flag and four texts; only their defaults are set here.
 */
public final class SwitchCtrl {


    public static SwitchCtrl instance;
    public boolean enabled = false;
    public String firstText = "";
    public String secondText = "";
    public String thirdText = "";
    public String fourthText = "";

    /**
     * 获取单例对象
     */
    public static SwitchCtrl getInstance() {
        if (null == instance) {
            instance = new SwitchCtrl();
        }
        return instance;
    }


}
