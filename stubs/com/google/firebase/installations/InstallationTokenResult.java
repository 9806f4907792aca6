/*
 * Stand-in for Firebase Installations' token result (not served), as the merged plumbing in
 * app/bridge/DelegatingCallback.java reads it; no job of the app reaches it.
 */
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}
