package app.splash;

import android.util.Log;

import app.achievements.viewmodel.AchievementsViewModel;
import app.coroutines.CoroutineLauncher;
import com.example.step.ui.splash.SplashScreen;

import app.scheduler.o0_2;

/**
 * Branches on whether achievements are stored. Empty starts the four level lookups; non-empty goes
 * straight to SplashInit.
 */
public final class AchievementsEmptyCheck extends md.j_2 implements ld.l_2 {
    public final SplashScreen $tmp0_rcvr;

    public AchievementsEmptyCheck(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object m(Object obj) {
        Boolean bool = (Boolean) obj;
        j3.s_2.e(bool, "isEmpty");
        if (bool.booleanValue()) {
            Log.e("TableEmpty", "gettingAchievements");
            SplashScreen splashScreen = this.$tmp0_rcvr;
            AchievementsViewModel achievementsViewModel = splashScreen.achievementsViewModel;
            if (achievementsViewModel == null) {
                j3.s_2.m("achievementsViewModel");
                throw null;
            }
            // This branch does not launch SplashInit, so progress from here rests on what these
            // four calls deliver.
            achievementsViewModel.getAllDaysSteps();
            // Each call re-reads and re-checks the field, so any of the four can end in the null
            // path.
            AchievementsViewModel achievementsViewModel2 = splashScreen.achievementsViewModel;
            if (achievementsViewModel2 == null) {
                j3.s_2.m("achievementsViewModel");
                throw null;
            }
            achievementsViewModel2.getUserLevel();
            AchievementsViewModel achievementsViewModel3 = splashScreen.achievementsViewModel;
            if (achievementsViewModel3 == null) {
                j3.s_2.m("achievementsViewModel");
                throw null;
            }
            achievementsViewModel3.getUserDaysLevel();
            AchievementsViewModel achievementsViewModel4 = splashScreen.achievementsViewModel;
            if (achievementsViewModel4 == null) {
                j3.s_2.m("achievementsViewModel");
                throw null;
            }
            achievementsViewModel4.getUserDistanceCoveredLevel();
        } else {
            Log.e("NonEmptyTable", "init");
            SplashScreen splashScreen2 = this.$tmp0_rcvr;
            // Same launch as UserAchievementsChain: SplashInit on o0_2.b.
            CoroutineLauncher.launch(androidx.activity.u_2.q(splashScreen2), o0_2.b, 0, new SplashInit(splashScreen2, null), 2);
        }
        return bd.j_2.a;
    }
}
