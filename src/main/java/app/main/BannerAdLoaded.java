package app.main;

import android.util.Log;

import app.bannerads.BannerInfo;
import app.bannerads.LoadedAd;
import app.home.handlers.AchievementsViewModel;

import com.welsavel.adsmanager.advanced.BannerAdsManagerKt;
import com.example.step.ui.mainActivity.MainActivity;

import j3.s_2;

public final class BannerAdLoaded extends md.j_2 implements ld.l_2 {
    @Override
    public final Object m(Object ad) {
        LoadedAd loadedAd = (LoadedAd) ad;
        s_2.f(loadedAd, "ad");
        BannerInfo bannerInfo = BannerAdsManagerKt.getAdSize(loadedAd);
        MainActivity mainActivity = this.activity;
        int height = bannerInfo.height;
        AchievementsViewModel achievementsViewModel = mainActivity.viewModel;
        if (achievementsViewModel == null) {
            s_2.m("viewModel");
            throw null;
        }
        achievementsViewModel.bannerHeight.k(height);
        AchievementsViewModel currentViewModel = mainActivity.viewModel;
        if (currentViewModel == null) {
            s_2.m("viewModel");
            throw null;
        }
        // The logged height is read back from the view model rather than taken from the local
        // value.
        Log.e("bannerAdHeight", String.valueOf(currentViewModel.bannerHeight.d()));
        Log.e("bannerAd", "ad loaded");
        return bd.j_2.a;
    }

    public BannerAdLoaded(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
