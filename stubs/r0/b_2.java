/*
 * Stand-in for an R8-merged lambda class that app/listeners/BillingTool.kt hands to the billing
 * client as its PurchasesUpdatedListener. The first commit holds no body for it; as the billing
 * stand-in never reports a purchase, it only logs the answer.
 */
package r0;

import android.util.Log;

import com.android.billingclient.api.c_2;

import java.util.List;

public final class b_2 {
    public b_2(Object owner, int kind) {
    }

    public void a(c_2 billingResult, List<?> purchases) {
        Log.d("BillingClient", "purchases updated: " + billingResult.a);
    }
}
