/*
 * Installs a native channel in a static field on the interface class, so each call replaces the
 * channel for every reader of that field.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetChannelAction extends Lambda implements Function0 {
    public final UniWebViewHost host;
    public final UniWebViewNativeChannel channel;

    public SetChannelAction(UniWebViewHost uniWebViewHost, UniWebViewNativeChannel uniWebViewNativeChannel) {
        super(0);
        this.host = uniWebViewHost;
        this.channel = uniWebViewNativeChannel;
    }

    @Override
    public final Object invoke() {
        UniWebViewHost uniWebViewHost = this.host;
        UniWebViewNativeChannel channel = this.channel;
        // Acts as a null check: a null host throws here before the channel is stored.
        uniWebViewHost.getClass();
        UniWebViewInterface.channel = channel;
        return Unit.INSTANCE;
    }
}
