package app.main;

import android.view.View;

import app.home.handlers.AchievementsViewModel;

import com.example.step.ui.mainActivity.MainActivity;

import j3.s_2;

public final class ShowTabOneClick extends md.j_2 implements ld.l_2 {
    /**
     * Switches to tab 1 only when it is not already selected. A null selection counts as not
     * selected, so the switch still happens.
     */
    @Override
    public final Object m(Object obj) {
        View it = (View) obj;
        s_2.f(it, "it");
        AchievementsViewModel achievementsViewModel = this.activity.viewModel;
        // viewModel must be set before any click, otherwise this throws.
        if (achievementsViewModel == null) {
            s_2.m("viewModel");
            throw null;
        }
        Integer selectedTab = achievementsViewModel.selectedTab.d();
        if (selectedTab == null || selectedTab.intValue() != 1) {
            MainActivity.prepareTabs(this.activity);
            this.activity.selectTabOne();
        }
        return bd.j_2.a;
    }

    public ShowTabOneClick(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
