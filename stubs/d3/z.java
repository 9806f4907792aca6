/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the timeout of a purchase-history query.
 */
package d3;

import com.android.billingclient.api.a_2;

public final class z implements Runnable {
    private final a_2 client;
    private final e_2 listener;

    public z(a_2 client, e_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(client.U(), null);
    }
}
