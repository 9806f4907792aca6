/*
 * Stand-in for a Firebase Remote Config internal (not served) under the R8 name that the merged
 * plumbing in app/bridge/DelegatingCallback.java reads and app/screen/RemoteConfigHolder.java creates (its
 * realtime config handler); the app never reaches it.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class d_2 {
    public static int[] p = new int[0];

    public d_2(Object app, Object installations, b_2 fetchHandler, Object localStore, Context context,
               Set<?> listeners, c_2 metadata, ScheduledExecutorService executor) {
    }

    public d_2() {
    }
}
