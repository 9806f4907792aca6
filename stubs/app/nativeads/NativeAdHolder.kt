/*
 * Stand-in for the ad library's loaded native ad (Google Mobile Ads' NativeAd; an ad service, not
 * rebuilt). None is ever created, as no ad loads.
 */
package app.nativeads

class NativeAdHolder
