/* Stand-in for Firebase Remote Config's fetch handler (not served) as app/screen/RemoteConfigHolder.java names it; reached by no job. */
package com.google.firebase.remoteconfig.internal;

public final class b_2 {
}
