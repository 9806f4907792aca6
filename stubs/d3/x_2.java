/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the work of a product-details (kind 0)
 * or purchase-history (kind 1) query. With no Play Store to ask, it reports the service
 * disconnected.
 */
package d3;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class x_2 implements Callable<Object> {
    private final Object listener;
    private final int kind;

    public x_2(a_2 client, Object request, Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 0) {
            ((d_2) listener).a(f_2.j, new ArrayList<>());
        } else {
            ((e_2) listener).a(f_2.j, null);
        }
        return null;
    }
}
