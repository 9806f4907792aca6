package app.adcallbacks

import android.app.Activity

/*
 * Callbacks of the settings page's interstitial. The page keeps no state for the ad, so they do
 * nothing; the ads stand-in only ever reports failure.
 */
class AdLoadedCallback(activity: Activity) : () -> Unit { override fun invoke() {} }
class AdShowCallback(activity: Activity) : () -> Unit { override fun invoke() {} }
class AdDismissCallback(activity: Activity) : () -> Unit { override fun invoke() {} }
class AdFailedCallback(activity: Activity) : () -> Unit { override fun invoke() {} }
