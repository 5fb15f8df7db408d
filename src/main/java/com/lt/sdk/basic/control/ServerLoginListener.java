/*
 * Forwards a successful server login result to SDKCenter; a failure is only logged, so nothing
 * else hears about it.
 */
package com.lt.sdk.basic.control;

import com.lt.sdk.basic.api.IApiListener;
import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.model.server.ServerLoginResultEntity;

/**
 * 服务器登录结果
 */
public final class ServerLoginListener implements IApiListener {

    @Override
    public final void onSuccess(Object data) {
        // The data must be a ServerLoginResultEntity.
        SDKCenter.getInstance().onServerLoginSuccess((ServerLoginResultEntity) data);
    }

    @Override
    public final void onError(String error) {
        Log.e("server login failed:" + error);
    }
}
