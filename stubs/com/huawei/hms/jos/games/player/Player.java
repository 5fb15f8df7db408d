package com.huawei.hms.jos.games.player;

import android.content.Context;

import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

/**
 * Stand-in for HMS's game player (the game service is not rebuilt here): the device's local
 * account, its ids computed from the device; the access token and the sign are made anew for each
 * player read.
 */
public class Player {
    private final String playerId;
    private final String unionId;
    private final String openId;
    private final String accessToken;
    private final String playerSign;

    public Player(Context context) {
        playerId = HuaweiIdAuthManager.localId(context, "playerId");
        unionId = HuaweiIdAuthManager.localId(context, "unionId");
        openId = HuaweiIdAuthManager.localId(context, "openId");
        long now = System.currentTimeMillis();
        accessToken = HuaweiIdAuthManager.localId(context, "accessToken:" + now);
        playerSign = HuaweiIdAuthManager.localId(context, "playerSign:" + playerId + ":" + now);
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getLevel() {
        return 1;
    }

    public String getPlayerSign() {
        return playerSign;
    }

    public String getDisplayName() {
        return "玩家" + playerId.substring(0, 6);
    }
}
