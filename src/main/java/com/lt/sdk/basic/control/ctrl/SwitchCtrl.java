/*
 * Holds a floating switch and privacy text and URL strings in one lazily created shared instance.
 * Nothing here fills them, so they stay false and empty until code assigns the public fields.
 */
package com.lt.sdk.basic.control.ctrl;

public final class SwitchCtrl {


    public static SwitchCtrl instance;
    public boolean floatingEnabled = false;
    public String privacyContent = "";
    public String privacyPolicyUrl = "";
    public String userAgreementUrl = "";
    public String privacyIconUrl = "";

    /**
     * 获取单例对象
     */
    public static SwitchCtrl getInstance() {
        // Created on the first call only; later calls return the same object.
        if (null == instance) {
            instance = new SwitchCtrl();
        }
        return instance;
    }


}
