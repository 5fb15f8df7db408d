package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

/**
 * Stand-in for HMS's game-service client (the game service is not rebuilt here): init succeeds.
 * The anti-addiction exit callback is kept in the params; it would be called when a minor's play
 * time runs out, and the device's local player is an adult, so it is not called here.
 */
public class JosAppsClient {
    public Task<Void> init(AppParams params) {
        return Task.forResult(null);
    }
}
