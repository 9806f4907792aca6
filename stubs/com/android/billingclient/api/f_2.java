/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the fixed BillingResults.
 */
package com.android.billingclient.api;

public final class f_2 {
    public static final c_2 c = new c_2(3, "Billing service unavailable on device.");
    public static final c_2 d = new c_2(5, "Client is already in the process of connecting to billing service.");
    public static final c_2 e = new c_2(5, "Invalid product type.");
    public static final c_2 i = new c_2(0, "");
    public static final c_2 j = new c_2(-1, "Service connection is disconnected.");
    public static final c_2 p = new c_2(-2, "Feature is not supported.");
}
