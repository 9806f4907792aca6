/*
 * Stand-in for a Firebase Remote Config internal (not served) under the R8 name that the merged
 * plumbing in app/bridge/DelegatingCallback.java reads and app/screen/RemoteConfigHolder.java creates (its
 * realtime config handler); no job of the app reaches it.
 */
package com.google.firebase.remoteconfig.internal;

public final class d_2 {
    public static int[] p = new int[0];

    public d_2(Object app, Object installations, b_2 fetchHandler, Object localStore, android.content.Context context,
               java.util.Set<?> listeners, c_2 metadata, java.util.concurrent.ScheduledExecutorService executor) {
    }

    public d_2() {
    }
}
