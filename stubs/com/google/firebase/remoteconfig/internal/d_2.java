/*
 * Stand-in for a Firebase Remote Config internal (not served) under the R8 name that the merged
 * plumbing in app/bridge/DelegatingCallback.java reads; no job of the app reaches it.
 */
package com.google.firebase.remoteconfig.internal;

public final class d_2 {
    public static int[] p = new int[0];
}
