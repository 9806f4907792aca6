/*
 * Stand-in for the maker's ad library's native-ad manager (not served): loading a native ad,
 * which never loads (the callback hears null at once), and inflating the view that would hold one.
 */
package com.welsavel.adsmanager.advanced

import android.app.Activity
import app.nativeads.NativeAdHolder
import com.google.android.gms.ads.nativead.NativeAdView

fun loadNativeAd(activity: Activity, onCollected: (NativeAdHolder?) -> Unit) {
    onCollected(null)
}

fun inflateNativeAdView(activity: Activity, layout: Int): NativeAdView? =
    activity.layoutInflater.inflate(layout, null) as? NativeAdView
