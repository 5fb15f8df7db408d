/*
 * The five broad ad categories, as enum constants.
 */
package com.lt.sdk.basic.model.ad;

/**
 * 广告大类
 */
public enum AdTypeEnum {
    BANNER,
    INTERS,
    VIDEO,
    FLOAT,
    SPECIAL
}
