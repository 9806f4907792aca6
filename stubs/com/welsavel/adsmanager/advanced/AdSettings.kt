/*
 * Stand-in for the maker's ad library (com.welsavel.adsmanager, not served): its remote ad
 * settings and ad-free check, under the names the app calls. No remote config is fetched, so
 * every count reads as 0 (not configured). The ad-free check reads the "remove_ad" purchase flag
 * in TinyDB, which nothing in the app sets: the billing stand-in always answers unpaid. The enable
 * switches are kept, though no ad ever loads.
 */
@file:JvmName("BannerAdsManagerKt")
@file:JvmMultifileClass

package com.welsavel.adsmanager.advanced

import android.content.Context

private var bannerAdsEnabled = false
private var interstitialAdsEnabled = false

fun getIntValue(key: String): Int = 0

fun getConfigInt(key: String): Int = getIntValue(key)

fun e(key: String): Int = getIntValue(key)

fun getAdCount(key: String): Int = getIntValue(key)

fun getRemoteCount(key: String): Int = getIntValue(key)

fun getRemoteInt(key: String): Int = getIntValue(key)

fun getConfigCount(key: String): Int = getIntValue(key)

/** Whether a remote switch turns an ad on; none is fetched. */
fun isAdEnabled(key: String): Boolean = false

fun isAdFree(context: Context): Boolean = TinyDB.getInstance(context).getBoolean("remove_ad")

fun isPremiumUser(context: Context): Boolean = isAdFree(context)

fun isPurchased(context: Context): Boolean = isAdFree(context)

fun isAdsDisabled(context: Context): Boolean = isAdFree(context)

fun isAdRemoved(context: Context): Boolean = isAdFree(context)

fun setBannerAdsEnabled(enabled: Boolean) {
    bannerAdsEnabled = enabled
}

fun setInterstitialAdsEnabled(enabled: Boolean) {
    interstitialAdsEnabled = enabled
}
