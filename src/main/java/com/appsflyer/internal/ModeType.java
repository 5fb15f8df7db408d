/*
 * Two-valued mode selector with constants DEFAULT and CUSTOM.
 */
package com.appsflyer.internal;

public enum ModeType {
    DEFAULT,
    CUSTOM
}
