/*
 * Stand-in for an R8-merged lambda class that app/listeners/BillingTool.kt creates as its
 * owned-purchases listener (Play Billing's PurchasesResponseListener). The first commit holds no
 * body for it; as the billing stand-in never returns a purchase, it only logs the answer.
 */
package androidx.fragment.app;

import android.util.Log;

import com.android.billingclient.api.c_2;

import java.util.List;

public final class x0_2 {
    public x0_2(Object owner, int kind) {
    }

    public void d(c_2 billingResult, List<?> purchases) {
        Log.d("BillingClient", "owned purchases: " + billingResult.a + ", " + purchases.size());
    }
}
