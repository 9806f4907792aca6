/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the purchases broadcast receiver, which
 * hands updates to the client's purchases listener.
 */
package d3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.a_2;

public final class w_2 extends BroadcastReceiver {
    /** Whether it is registered. */
    public boolean d;
    public final a_2.Receivers e;

    public w_2(a_2.Receivers receivers) {
        e = receivers;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Purchases come only from the Play Store, which this host does not have.
    }
}
