/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: BillingClientStateListener (a: setup finished, b: disconnected).
 */
package d3;

import com.android.billingclient.api.c_2;

public interface f_2 {
    void a(c_2 billingResult);

    void b();
}
