package com.dralanix.uniwebview;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateAuthenticationSessionAction extends Lambda implements Function0 {
    public final String url;
    public final String title;
    public final String content;

    public CreateAuthenticationSessionAction(String str, String str2, String str3) {
        super(0);
        this.url = str;
        this.title = str2;
        this.content = str3;
    }

    @Override
    public final Object invoke() {
        // UnityPlayer.currentActivity must be non-null or this throws. The new AuthenticationSession is
        // not assigned to anything in this method.
        Activity currentActivity = UnityPlayer.currentActivity;
        Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
        new AuthenticationSession(currentActivity, this.url, this.title, this.content, new ContainerCallback());
        return Unit.INSTANCE;
    }
}
