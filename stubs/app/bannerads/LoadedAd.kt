/*
 * Stand-in for the ad library's loaded banner and its size (Google Mobile Ads' AdView and AdSize;
 * an ad service, not rebuilt). None is ever created, as no banner loads.
 */
package app.bannerads

class LoadedAd(val height: Int)

class BannerInfo(@JvmField val height: Int)
