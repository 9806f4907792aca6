/*
 * Stand-in for Firebase Installations' token result (not served), as the merged plumbing in
 * app/bridge/DelegatingCallback.java reads it; the app never reaches it.
 */
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}
