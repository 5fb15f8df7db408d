/*
 * Immutable value holding consent settings: policy version, GDPR flag, CMP SDK id and version, and
 * a TC string, with equality, hashing and a readable form all built from these five fields.
 */
package com.appsflyer.internal;

import kotlin.jvm.internal.Intrinsics;

public final class CmpTcfData {
    final int cmpSdkId;
    final int cmpSdkVersion;
    final int gdprApplies;
    final int policyVersion;
    final String tcString;

    /**
     * The parameter order differs from the field declaration order, so callers must match by
     * position; tcString must be non-null, which lets hashCode call tcString.hashCode() without a
     * null check.
     */
    public CmpTcfData(int policyVersion, int gdprApplies, int cmpSdkId, int cmpSdkVersion, String tcString) {
        Intrinsics.checkNotNullParameter(tcString, "");
        this.policyVersion = policyVersion;
        this.gdprApplies = gdprApplies;
        this.cmpSdkId = cmpSdkId;
        this.cmpSdkVersion = cmpSdkVersion;
        this.tcString = tcString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CmpTcfData)) {
            return false;
        }
        CmpTcfData other = (CmpTcfData) obj;
        // Two instances are equal only when all four ints and the string match.
        if (this.policyVersion != other.policyVersion || this.gdprApplies != other.gdprApplies || this.cmpSdkId != other.cmpSdkId || this.cmpSdkVersion != other.cmpSdkVersion || !Intrinsics.areEqual(this.tcString, other.tcString)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the multiplier 31 in the order policyVersion, gdprApplies,
        // cmpSdkId, cmpSdkVersion, tcString; int overflow wraps silently.
        return (((((((this.policyVersion * 31) + this.gdprApplies) * 31) + this.cmpSdkId) * 31) + this.cmpSdkVersion) * 31) + this.tcString.hashCode();
    }

    @Override
    public final String toString() {
        return "CmpTcfData(policyVersion=" + this.policyVersion + ", gdprApplies=" + this.gdprApplies + ", cmpSdkId=" + this.cmpSdkId + ", cmpSdkVersion=" + this.cmpSdkVersion + ", tcString=" + this.tcString + ')';
    }
}
