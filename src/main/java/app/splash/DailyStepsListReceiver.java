package app.splash;

import android.util.Log;

import app.achievements.viewmodel.AchievementsViewModel;
import com.example.step.ui.splash.SplashScreen;

import java.util.ArrayList;

/**
 * Passes the full daily steps list to getDailyStepsLevel, logging its size before and its contents
 * after.
 */
public final class DailyStepsListReceiver extends md.j_2 implements ld.l_2 {
    public final SplashScreen $tmp0_rcvr;

    public DailyStepsListReceiver(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object m(Object obj) {
        // A null list fails at size(); an empty list is still forwarded.
        ArrayList arrayList = (ArrayList) obj;
        Log.e("allDaysStepsSplash", String.valueOf(arrayList.size()));
        AchievementsViewModel achievementsViewModel = this.$tmp0_rcvr.achievementsViewModel;
        if (achievementsViewModel == null) {
            j3.s_2.m("achievementsViewModel");
            throw null;
        }
        achievementsViewModel.getDailyStepsLevel(arrayList);
        Log.e("allStepsSplash", arrayList.toString());
        return bd.j_2.a;
    }
}
