/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the product-details listener that
 * completes a suspended query.
 */
package d3;

import com.android.billingclient.api.c_2;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;

public final class d_2 {
    private final CompletableDeferred<i_2> deferred;

    public d_2(CompletableDeferred<i_2> deferred) {
        this.deferred = deferred;
    }

    public void a(c_2 billingResult, List<Object> productDetails) {
        deferred.complete(new i_2(billingResult, productDetails));
    }
}
