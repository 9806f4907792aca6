/* Stand-in for Firebase Remote Config's fetch handler (not served) as app/screen/RemoteConfigHolder.java names it; never reached by the app. */
package com.google.firebase.remoteconfig.internal;

public final class b_2 {
}
