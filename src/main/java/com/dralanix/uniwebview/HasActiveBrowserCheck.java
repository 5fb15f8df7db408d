/*
 * Answers whether an installed app offers a Custom Tabs service for the current Unity activity,
 * returning a Boolean based on whether service info was found.
 */
package com.dralanix.uniwebview;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HasActiveBrowserCheck extends Lambda implements Function0 {
    public static final HasActiveBrowserCheck INSTANCE = new HasActiveBrowserCheck();

    public HasActiveBrowserCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Activity currentActivity = UnityPlayer.currentActivity;
        Intrinsics.checkNotNullExpressionValue(currentActivity, "currentActivity");
        Intrinsics.checkNotNullParameter(currentActivity, "activity");
        // A null lookup result means no provider and gives false; any non-null info gives true.
        return Boolean.valueOf(CustomTabsHelper.findCustomTabsServiceInfo(currentActivity) != null);
    }
}
