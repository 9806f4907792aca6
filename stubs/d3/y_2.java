/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the timeout of a product-details query.
 */
package d3;

import com.android.billingclient.api.a_2;

import java.util.ArrayList;

public final class y_2 implements Runnable {
    private final a_2 client;
    private final d_2 listener;

    public y_2(a_2 client, d_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(client.U(), new ArrayList<>());
    }
}
