/*
 * Holds the two ids returned by a server login; buildFromJSON fills them from a JSON object, and
 * toString prints both.
 */
package com.lt.sdk.basic.model.server;

import org.json.JSONObject;

/**
 * 服务器登录结果：uid 为服务器用户id，playerId 为渠道用户id
 */
public class ServerLoginResultEntity {
    public String uid = "";
    public String playerId = "";

    public void buildFromJSON(JSONObject json) {
        uid = json.optString("uid");
        playerId = json.optString("playerId");
    }

    @Override
    public String toString() {
        return "ServerLoginResultEntity{uid=" + uid + ", playerId=" + playerId + "}";
    }
}
