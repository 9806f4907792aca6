/*
 * Stand-in for the maker's ad library's banner manager (not served): whether banners are off for
 * this user (the same ad-free check as AdSettings.kt), loading a banner, which always fails at
 * once, and a loaded banner's size.
 */
@file:JvmName("BannerAdsManagerKt")
@file:JvmMultifileClass

package com.welsavel.adsmanager.advanced

import android.app.Activity
import android.view.ViewGroup
import app.bannerads.BannerInfo
import app.bannerads.LoadedAd

fun b(activity: Activity): Boolean = isAdFree(activity)

/** No banner loads: onFailed is called at once and the container stays empty. */
fun loadBannerAd(activity: Activity, container: ViewGroup, onLoaded: (LoadedAd) -> Unit, onFailed: () -> Unit) {
    onFailed()
}

fun getAdSize(ad: LoadedAd): BannerInfo = BannerInfo(ad.height)
