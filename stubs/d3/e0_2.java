/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the timeout of an owned-purchases query.
 */
package d3;

import androidx.fragment.app.x0_2;

import com.android.billingclient.api.a_2;

public final class e0_2 implements Runnable {
    private final a_2 client;
    private final x0_2 listener;

    public e0_2(a_2 client, x0_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.d(client.U(), y8.b_2.B);
    }
}
