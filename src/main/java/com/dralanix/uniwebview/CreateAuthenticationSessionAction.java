/*
 * Defers the creation of an authentication session. The name, page URL and redirect scheme are
 * captured now, and invoking the action builds the session on Unity's current activity, with a
 * ContainerCallback that forwards its events to Unity. Finding the session afterwards relies on
 * the registration done in the AuthenticationSession constructor.
 */
package com.dralanix.uniwebview;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateAuthenticationSessionAction extends Lambda implements Function0 {
    public final String name;
    public final String url;
    public final String scheme;

    public CreateAuthenticationSessionAction(String name, String url, String scheme) {
        super(0);
        this.name = name;
        this.url = url;
        this.scheme = scheme;
    }

    @Override
    public final Object invoke() {
        // UnityPlayer.currentActivity must be non-null or this throws. The new AuthenticationSession
        // is not assigned to anything in this method.
        Activity currentActivity = UnityPlayer.currentActivity;
        Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
        new AuthenticationSession(currentActivity, this.name, this.url, this.scheme, new ContainerCallback());
        return Unit.INSTANCE;
    }
}
