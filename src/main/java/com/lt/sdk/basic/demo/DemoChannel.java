/*
 * A demo channel. Initialization at once reports a successful login whose uid is the Android ID
 * from SDKCenter. Payment goes straight back to the channel manager with no checkout screen, and
 * exit asks for confirmation in a dialog.
 */
package com.lt.sdk.basic.demo;

import android.app.Activity;
import android.app.AlertDialog;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.model.channel.PayParamsEntity;
import com.lt.sdk.basic.plugs.channel.ChannelManager;
import com.lt.sdk.basic.plugs.channel.IBChannel;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class DemoChannel extends IBChannel {

    public Activity activity;

    //支持的方法
    public final String[] methods = new String[]{"login","exit","pay"};


    @Override
    public void doInit(Activity activity) {
        // Kept for exit(), which builds its dialog on this activity, so doInit must run before
        // exit.
        this.activity = activity;
        //登录逻辑
        JSONObject data = new JSONObject();
        try {
             data.put("uid", SDKCenter.getInstance().getAndroidId());
        } catch (JSONException e) {
            // The login is still reported as successful, with data lacking uid.
            Log.e("demo channel login json error:"+e.getMessage());
        }
        //登录成功，调SDKCenter 接口onChannelLoginResult
        SDKCenter.getInstance().onChannelLoginResult(true,data);

    }


    @Override
    public boolean isSupportMethod(String name) {
        // Exact, case-sensitive match against methods; null gives false.
        return Arrays.asList(methods).contains(name);
    }

    @Override
    public void pay(PayParamsEntity payParams) {
        // 演示渠道没有收银台，直接由服务器订单状态决定结果
        ChannelManager.getInstance().onChannelPayResult(payParams);
    }


    //渠道内退出
    @Override
    public void exit() {
        AlertDialog.Builder builder= new AlertDialog.Builder(activity);
        builder.setTitle("退出确认");
        builder.setMessage("亲，现在还早，要不要再玩一会？");
        builder.setCancelable(true);
        // Only dismisses the dialog, so the game keeps running.
        builder.setPositiveButton("好吧", (dialog, which) -> {

        });

        // Finishes the activity, then ends the whole process.
        builder.setNeutralButton("一会再玩", (dialog, which) -> {
            activity.finish();
            System.exit(0);
        });

        builder.show();
    }

}
