/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: BillingResult: a response code and a debug message.
 */
package com.android.billingclient.api;

public final class c_2 {
    public final int a;
    public final String b;

    public c_2(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
