/*
 * Stand-in for Google Mobile Ads' NativeAdView (an ad service, not rebuilt): a plain frame that
 * would hold a native ad's views. No ad ever loads into it.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
