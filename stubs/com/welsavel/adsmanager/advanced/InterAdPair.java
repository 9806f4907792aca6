/*
 * Stand-in for the maker's ad library (not served): a loaded interstitial. The stand-in never
 * loads one, so the app never holds an instance; the type is what its back-press code checks.
 */
package com.welsavel.adsmanager.advanced;

import android.app.Activity;

public final class InterAdPair {
    public boolean isLoaded() {
        return false;
    }

    public void showAd(Activity activity) {
    }
}
