package com.huawei.hms.jos.games;

import android.app.Activity;

/**
 * Stand-in for HMS's game kit entry (the game service is not rebuilt here).
 */
public class Games {
    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient(activity);
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient(activity);
    }
}
