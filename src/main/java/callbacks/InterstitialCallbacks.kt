package callbacks

import androidx.fragment.app.FragmentActivity

/*
 * Callbacks of the reminders page's interstitial. The page keeps no ad state, so they do nothing;
 * the ads stand-in only ever reports failure.
 */
class AdLoadedCallback(val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {}
}

class AdFailedCallback(val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {}
}

class AdClosedCallback(val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {}
}

class AdRewardCallback(val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {}
}
