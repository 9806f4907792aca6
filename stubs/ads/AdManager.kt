/*
 * Stand-in for the maker's ad library's interstitial manager (package ads; not served). No ad
 * ever loads: each load or show request reports failure at once through the caller's failure callback.
 */
package ads

import android.app.Activity
import com.welsavel.adsmanager.advanced.ADUnitPlacements

object AdManager {
    fun loadInterstitial(
        activity: Activity, placement: ADUnitPlacements, showLoading: Boolean,
        onLoaded: () -> Unit, onFailed: () -> Unit, onShown: () -> Unit, onClosed: () -> Unit
    ) {
        onFailed()
    }

    @JvmStatic
    fun show(
        activity: Activity, placement: ADUnitPlacements, showLoading: Boolean,
        onLoaded: () -> Unit, onFailed: () -> Unit, onShown: () -> Unit, onDismissed: () -> Unit
    ) {
        onFailed()
    }

    @JvmStatic
    fun showInterstitial(
        activity: Activity, placement: ADUnitPlacements, showLoading: Boolean,
        onLoaded: () -> Unit, onFailed: () -> Unit, onClosed: () -> Unit, onReward: () -> Unit
    ) {
        onFailed()
    }
}
