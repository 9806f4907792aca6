package permissions;

import com.permissionx.guolindev.request.InvisibleFragment;

/** What the permission fragment runs once a settings screen it opened returns (DelegatingCallback). */
public final class FragmentCallback implements Runnable {
    public final InvisibleFragment fragment;

    public FragmentCallback(InvisibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
