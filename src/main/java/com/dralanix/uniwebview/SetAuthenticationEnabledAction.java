package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetAuthenticationEnabledAction extends Lambda implements Function0 {
    public final String name;
    public final boolean enabled;

    public SetAuthenticationEnabledAction(String str, boolean z) {
        super(0);
        this.name = str;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        String name = this.name;
        ChannelRegistry channelRegistry = ChannelRegistry.instance;
        channelRegistry.getClass();
        Intrinsics.checkNotNullParameter(name, "name");
        // An unknown name is ignored without any log. A null name throws before the lookup.
        AuthenticationSession webViewHolder = (AuthenticationSession) channelRegistry.channels.get(name);
        if (webViewHolder != null) {
            webViewHolder.enabled = this.enabled;
        }
        return Unit.INSTANCE;
    }
}
