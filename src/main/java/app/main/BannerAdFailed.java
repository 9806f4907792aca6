/*
 * Handles a failed banner load for the main activity by setting the view model's bannerHeight to
 * zero and logging the failure.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import app.home.handlers.AchievementsViewModel;

import com.example.step.ui.mainActivity.MainActivity;


public final class BannerAdFailed extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        AchievementsViewModel achievementsViewModel = activity.viewModel;
        // viewModel is a late-initialized property; if this runs before the activity sets it, the
        // call throws instead of skipping the reset.
        if (achievementsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        achievementsViewModel.bannerHeight.setValue(0);
        Log.e("bannerAd", "failed to load ad");
        return Unit.INSTANCE;
    }

    public BannerAdFailed(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
