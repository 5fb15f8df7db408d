/*
 * Names ad plug variants, each tied to a fixed string that getName or the public name field
 * returns.
 */
package com.lt.sdk.basic.model.ad;

public enum AdPlugEnum {

    OPPO("oppo"),
    T_OPPO("t_oppo"),
    VIVO("vivo"),
    T_VIVO("t_vivo"),
    MI("mi"),
    T_MI("t_mi"),
    T_MI_222("t_mi_222"),
    /**
     * Unlike the other names, this one keeps FR in upper case, so a case-sensitive match must use
     * it exactly as written.
     */
    T_MI_222_FR("t_mi_222_FR"),
    HUAWEI("huawei"),
    T_HUAWEI("t_huawei"),
    S_HUAWEI("s_huawei"),
    HONOR("honor"),
    HONOR_530("honor_530"),
    T_HONOR("t_honor");

    public final String name;
    AdPlugEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
