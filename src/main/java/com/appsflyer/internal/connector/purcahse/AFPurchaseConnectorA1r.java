package com.appsflyer.internal.connector.purcahse;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010#\n\u0002\u0010\"\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0017\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0004H\u0007\u00a2\u0006\u0004\b\u0007\u0010\bJ\u000f\u0010\t\u001a\u00020\u0006H\u0007\u00a2\u0006\u0004\b\t\u0010\u0003J\u0017\u0010\u000b\u001a\u00020\n2\u0006\u0010\u0005\u001a\u00020\u0004H\u0007\u00a2\u0006\u0004\b\u000b\u0010\fR,\u0010\t\u001a\u001a\u0012\b\u0012\u0006*\u00020\u00040\u0004*\f\u0012\b\u0012\u0006*\u00020\u00040\u00040\u000e0\r8\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\u000f", d2 = {"Lcom/appsflyer/internal/connector/purcahse/AFPurchaseConnectorA1r;",
        "", "<init>", "()V", "", "p0", "", "getOneTimePurchaseOfferDetails", "(Ljava/lang/String;)V", "getQuantity", "",
        "toJsonMap", "(Ljava/lang/String;)Z", "", "", "Ljava/util/Set;"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class AFPurchaseConnectorA1r
{
    public static final AFPurchaseConnectorA1r INSTANCE;
    private static final Set<String> toJsonMap;

    private AFPurchaseConnectorA1r() {
    }

    @JvmStatic
    public final static synchronized void getOneTimePurchaseOfferDetails(String p0) {
        Intrinsics.checkNotNullParameter(p0, "");
        AFPurchaseConnectorA1r.toJsonMap.add(p0);
    }

    @JvmStatic
    public final static synchronized boolean toJsonMap(String p0) {
        Intrinsics.checkNotNullParameter(p0, "");
        return AFPurchaseConnectorA1r.toJsonMap.contains(p0);
    }

    @JvmStatic
    public final static synchronized void getQuantity() {
        AFPurchaseConnectorA1r.toJsonMap.clear();
    }

    static {
        INSTANCE = new AFPurchaseConnectorA1r();
        toJsonMap = Collections.synchronizedSet(new HashSet<String>());
    }
}
