/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the billing client. It connects only to
 * the Play Store's billing service (none on this host, so setup reports the service unavailable and
 * nothing is ever bought); queries run on a worker thread with a timeout on the given handler.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class a_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int y;
    /** Whether the connected service answers product-details queries. */
    public boolean N;
    public final Logger D = new Logger();
    public final Receivers B = new Receivers();
    public final Context C;
    public ServiceConnection F;
    public final String z = "stand-in";
    /** Told of purchases made outside a query. */
    public final Object listener;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public a_2(Context context, Object purchasesUpdatedListener) {
        C = context.getApplicationContext();
        listener = purchasesUpdatedListener;
        B.x = C;
        B.y = new d3.w_2(B);
    }

    /** isReady. */
    public boolean R() {
        return y == 2 && F != null;
    }

    /** Runs work off the main thread; if it is not done in time, cancels it and runs onTimeout on handler. */
    public Future<?> W(Callable<?> work, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future = worker.submit(work);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** The handler that results are delivered on. */
    public Handler S() {
        return new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    /** The result of a request that could not start. */
    public c_2 U() {
        return y == 0 || y == 3 ? f_2.j : f_2.c;
    }

    /** Writes billing log records to Logcat. */
    public static final class Logger {
        public void h(Object failure) {
            Log.w("BillingClient", String.valueOf(failure));
        }

        public void i(Object success) {
            Log.d("BillingClient", String.valueOf(success));
        }
    }

    /** The context and the purchases broadcast receiver. */
    public static final class Receivers {
        public Object x;
        public Object y;
    }
}
