/*
 * Handles a loaded banner for the main activity: the height taken from the ad's size is written to
 * the view model's bannerHeight, then read back and logged.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import app.bannerads.BannerInfo;
import app.bannerads.LoadedAd;
import app.home.handlers.AchievementsViewModel;

import com.welsavel.adsmanager.advanced.BannerAdsManagerKt;
import com.example.step.ui.mainActivity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdLoaded extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object ad) {
        LoadedAd loadedAd = (LoadedAd) ad;
        Intrinsics.checkNotNullParameter(loadedAd, "ad");
        // The size is read from the loaded ad itself, so the stored height follows the size the ad
        // actually got.
        BannerInfo bannerInfo = BannerAdsManagerKt.getAdSize(loadedAd);
        MainActivity mainActivity = this.activity;
        int height = bannerInfo.height;
        AchievementsViewModel achievementsViewModel = mainActivity.viewModel;
        if (achievementsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        achievementsViewModel.bannerHeight.setValue(height);
        // The view model is read and checked a second time before logging; both reads throw the
        // same way if the property was never set.
        AchievementsViewModel currentViewModel = mainActivity.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Logs the value read back from bannerHeight rather than the local height.
        Log.e("bannerAdHeight", String.valueOf(currentViewModel.bannerHeight.getValue()));
        Log.e("bannerAd", "ad loaded");
        return Unit.INSTANCE;
    }

    public BannerAdLoaded(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
