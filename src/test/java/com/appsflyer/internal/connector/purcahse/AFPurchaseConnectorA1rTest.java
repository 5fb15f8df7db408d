/*
 * Checks a static token record in AFPurchaseConnectorA1r: getOneTimePurchaseOfferDetails records a
 * token, toJsonMap reports whether a token is recorded, and getQuantity clears the record.
 */
package com.appsflyer.internal.connector.purcahse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AFPurchaseConnectorA1rTest {
    @Test
    public void keepsTokensUntilCleared() {
        AFPurchaseConnectorA1r.getOneTimePurchaseOfferDetails("token-1");
        assertTrue(AFPurchaseConnectorA1r.toJsonMap("token-1"));
        assertFalse(AFPurchaseConnectorA1r.toJsonMap("token-2"));
        AFPurchaseConnectorA1r.getQuantity();
        // After getQuantity, the token recorded earlier is no longer found.
        assertFalse(AFPurchaseConnectorA1r.toJsonMap("token-1"));
    }
}
