package adcallbacks

import android.app.Activity

/*
 * Callbacks of the history's interstitial. The screen keeps no state for the ad, so they do
 * nothing; the ads stand-in only ever reports failure.
 */
class AdLoadedCallback(activity: Activity) : () -> Unit { override fun invoke() {} }
class AdFailedCallback(activity: Activity) : () -> Unit { override fun invoke() {} }
class AdShownCallback(activity: Activity) : () -> Unit { override fun invoke() {} }
class AdDismissedCallback(activity: Activity) : () -> Unit { override fun invoke() {} }
