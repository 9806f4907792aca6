/*
 * Stand-in for PermissionX's request fragment under the R8 names that the merged plumbing in
 * app/bridge/DelegatingCallback.java calls (v0, N0); the library itself is not a dependency, and
 * the app never reaches this.
 */
package com.permissionx.guolindev.request;

import androidx.fragment.app.Fragment;

public class InvisibleFragment extends Fragment {
    public static int v0;

    /** Runs the callback if the fragment is still attached. */
    public final void N0(Runnable callback) {
        if (isAdded()) callback.run();
    }
}
