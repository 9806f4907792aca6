/*
 * Stand-in for the maker's ad library's banner manager (not served): whether banners are off for
 * this user, the same ad-free check as AdSettings.kt.
 */
package com.welsavel.adsmanager.advanced

import android.app.Activity

fun b(activity: Activity): Boolean = isAdFree(activity)
