/*
 * Handles setup callbacks from the billing client, flipping the shared BillingTool.connected flag
 * and starting the product queries after a result whose code is 0.
 */
package app.listeners

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.c_2
import d3.f_2
import kotlinx.coroutines.launch

class BillingSetupListener(
    val tool: BillingTool,
) : f_2 {

    //billing client connect / disconnect
    override fun a(billingResult: c_2) {
        if (billingResult.a == 0) {
            BillingTool.connected = true
            val owner = BillingTool.lifecycleOwner
            // Without a lifecycle owner no query runs; history is queried before product details,
            // one after the other.
            if (owner != null) owner.lifecycleScope.launch {
                tool.queryPurchaseHistoryInApp()
                tool.queryProductDetailsInApp()
            }
        }
    }

    override fun b() {
        BillingTool.connected = false
    }
}
