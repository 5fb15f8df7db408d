package com.huawei.hms.jos;

/**
 * Stand-in for HMS's anti-addiction callback (the game service is not rebuilt here): the game must
 * exit.
 */
public interface AntiAddictionCallback {
    void onExit();
}
