/*
 * Stores a collected native ad, together with a view inflated from the exit-dialog layout, on the
 * main activity, but only while ads are allowed for this user and activity.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import app.nativeads.NativeAdHolder;
import app.heightpicker.ViewUtils;

import com.welsavel.adsmanager.advanced.BannerAdsManagerKt;
import com.welsavel.adsmanager.advanced.NativeAdsManagerKt;
import com.example.step.ui.mainActivity.MainActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ExitNativeAdCollected extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        NativeAdHolder it = (NativeAdHolder) obj;
        if (it != null) {
            MainActivity mainActivity = this.activity;
            // All three checks must pass: the user is not ad-free, the "is_exit_native_ad" switch
            // is enabled, and ViewUtils allows ads for this activity; otherwise the ad is ignored.
            if (!BannerAdsManagerKt.isAdFree(mainActivity) &&
                    BannerAdsManagerKt.isAdEnabled("is_exit_native_ad") &&
                    ViewUtils.canShowAds(mainActivity)) {
                Log.e("adsEventExitDialog", "collect");
                NativeAdView nativeAdView = NativeAdsManagerKt.inflateNativeAdView(mainActivity,
                        pedometer.stepcounter.fitnessapp.stepstracker.R.layout.native_ad_viewer_exit_dialog);
                // In this callback the two fields are only ever assigned together, and only after
                // inflation succeeds.
                if (nativeAdView != null) {
                    mainActivity.exitNativeAd = it;
                    mainActivity.exitNativeAdView = nativeAdView;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ExitNativeAdCollected(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
