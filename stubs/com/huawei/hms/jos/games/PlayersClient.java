package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;

/**
 * Stand-in for HMS's players client (the game service is not rebuilt here): the player is the
 * device's local account (see HuaweiIdAuthManager).
 */
public class PlayersClient {
    private final Activity activity;

    public PlayersClient(Activity activity) {
        this.activity = activity;
    }

    public Task<Player> getGamePlayer(boolean isRequirePlayerId) {
        return Task.forResult(new Player(activity));
    }
}
