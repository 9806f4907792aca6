/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: ProductDetailsResult.
 */
package d3;

import com.android.billingclient.api.c_2;

import java.util.List;

public final class i_2 extends app.result.AppResult {
    public final c_2 a;
    public final List<?> b;

    public i_2(c_2 billingResult, List<?> productDetails) {
        a = billingResult;
        b = productDetails;
    }
}
