/*
 * Handles a click that selects tab 0 in the main activity; a click is ignored while tab 0 is
 * already selected.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.home.handlers.AchievementsViewModel;

import com.example.step.ui.mainActivity.MainActivity;


public final class ShowTabZeroClick extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        AchievementsViewModel achievementsViewModel = this.activity.viewModel;
        // viewModel must be set before any click arrives; otherwise the click throws instead of
        // being ignored.
        if (achievementsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Integer selectedTab = achievementsViewModel.selectedTab.getValue();
        // A null selected tab counts as not selected, so the switch happens; prepareTabs always
        // runs before selectTabZero.
        if (selectedTab == null || selectedTab.intValue() != 0) {
            MainActivity.prepareTabs(this.activity);
            this.activity.selectTabZero();
        }
        return Unit.INSTANCE;
    }

    public ShowTabZeroClick(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
