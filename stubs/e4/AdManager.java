/*
 * Stand-in for the maker's ad library's interstitial manager (obfuscated as e4.AdManager; the
 * library is not served). No ad ever loads: every show request reports failure at once through
 * the caller's failure callback, so the caller goes on as without an ad.
 */
package e4;

import android.app.Activity;

import com.welsavel.adsmanager.advanced.ADUnitPlacements;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdManager {
    private AdManager() {
    }

    public static void showInterstitial(Activity activity, ADUnitPlacements placement, boolean showLoading,
                                        Function0<Unit> onLoaded, Function0<Unit> onShown,
                                        Function0<Unit> onDismissed, Function0<Unit> onFailed) {
        onFailed.invoke();
    }
}
