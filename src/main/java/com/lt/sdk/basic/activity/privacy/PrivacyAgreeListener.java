/*
 * Callback interface with one method, onAgree, which takes no arguments.
 */
package com.lt.sdk.basic.activity.privacy;

/**
 * 隐私弹窗点击同意
 */
public interface PrivacyAgreeListener {
    void onAgree();
}
