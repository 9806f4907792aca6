/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the connection to the billing service,
 * which reports the setup result to the state listener.
 */
package d3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

public final class p implements ServiceConnection {
    private final a_2 client;
    private final d3.f_2 listener;

    public p(a_2 client, d3.f_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.y = 2;
        listener.a(f_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.y = 0;
        listener.b();
    }
}
