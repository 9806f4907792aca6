/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the purchase-history listener that
 * completes a suspended query.
 */
package d3;

import com.android.billingclient.api.c_2;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;

public final class e_2 {
    private final CompletableDeferred<k_2> deferred;

    public e_2(CompletableDeferred<k_2> deferred) {
        this.deferred = deferred;
    }

    public void a(c_2 billingResult, List<?> purchaseHistory) {
        deferred.complete(new k_2(billingResult, purchaseHistory));
    }
}
