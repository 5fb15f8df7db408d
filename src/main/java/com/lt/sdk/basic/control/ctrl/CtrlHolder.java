/*
 * Declares only a public static self-typed reference; nothing here ever assigns it.
 */
package com.lt.sdk.basic.control.ctrl;

public final class CtrlHolder {
    public static CtrlHolder instance;
}
