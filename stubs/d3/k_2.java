/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: PurchaseHistoryResult.
 */
package d3;

import com.android.billingclient.api.c_2;

import java.util.List;

public final class k_2 {
    public final c_2 a;
    public final List<?> b;

    public k_2(c_2 billingResult, List<?> purchaseHistory) {
        a = billingResult;
        b = purchaseHistory;
    }
}
