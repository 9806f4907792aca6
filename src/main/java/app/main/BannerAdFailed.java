package app.main;

import android.util.Log;

import app.home.handlers.AchievementsViewModel;

import com.example.step.ui.mainActivity.MainActivity;

import j3.s_2;

public final class BannerAdFailed extends md.j_2 implements ld.a_2 {
    @Override
    public Object c() {
        AchievementsViewModel achievementsViewModel = activity.viewModel;
        if (achievementsViewModel == null) {
            s_2.m("viewModel");
            throw null;
        }
        achievementsViewModel.bannerHeight.k(0);
        Log.e("bannerAd", "failed to load ad");
        return bd.j_2.a;
    }

    public BannerAdFailed(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
