/*
 * Deferred update of one registered authentication session's enabled flag: the name and the flag
 * are captured now, and on invoke the name is looked up in AuthenticationSessionRegistry and the
 * flag applied.
 */
package com.dralanix.uniwebview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetAuthenticationEnabledAction extends Lambda implements Function0 {
    public final String name;
    public final boolean enabled;

    public SetAuthenticationEnabledAction(String name, boolean enabled) {
        super(0);
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        String name = this.name;
        AuthenticationSessionRegistry registry = AuthenticationSessionRegistry.instance;
        // getClass only forces a null check on the registry instance and has no other effect.
        registry.getClass();
        Intrinsics.checkNotNullParameter(name, "name");
        // An unknown name is ignored without any log. A null name throws before the lookup.
        AuthenticationSession session = registry.sessions.get(name);
        if (session != null) {
            session.enabled = this.enabled;
        }
        return Unit.INSTANCE;
    }
}
