/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the work of an owned-purchases query.
 * With no Play Store to ask, it reports the service disconnected and no purchases.
 */
package d3;

import androidx.fragment.app.x0_2;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

import java.util.concurrent.Callable;

public final class h0_2 implements Callable<Object> {
    private final x0_2 listener;

    public h0_2(a_2 client, String productType, x0_2 listener) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.d(f_2.j, y8.b_2.B);
        return null;
    }
}
