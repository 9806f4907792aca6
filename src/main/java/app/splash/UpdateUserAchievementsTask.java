package app.splash;

import app.achievements.viewmodel.AchievementsViewModel;
import app.measure.BmiCalculator;
import com.example.step.achievments.db.UserAchievementsLevels;
import com.example.step.ui.splash.SplashScreen;

import app.scheduler.c0_2;

/**
 * Saves the four level strings gathered by the level receivers as one achievements row.
 */
@hd.e_2(c = "com.example.step.ui.splash.SplashScreen$updateUserAchievements$job$1", f = "SplashScreen.kt", l = {}, m = "invokeSuspend")
public final class UpdateUserAchievementsTask extends hd.h_2 implements ld.p {
    public final SplashScreen this$0;

    public UpdateUserAchievementsTask(SplashScreen splashScreen, fd.d_2<? super UpdateUserAchievementsTask> continuation) {
        super(2, (fd.d_2) continuation);
        this.this$0 = splashScreen;
    }

    @Override
    public final fd.d_2<bd.j_2> a(Object obj, fd.d_2<?> continuation) {
        return (fd.d_2<bd.j_2>) (fd.d_2) new UpdateUserAchievementsTask(this.this$0, (fd.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((UpdateUserAchievementsTask) a((c0_2) obj, (fd.d_2) obj2)).q(bd.j_2.a);
    }

    @Override
    public final Object q(Object obj) {
        BmiCalculator.throwIfFailed(obj);
        SplashScreen splashScreen = this.this$0;
        AchievementsViewModel achievementsViewModel = splashScreen.achievementsViewModel;
        if (achievementsViewModel != null) {
            // Argument order is user, daily steps, total distance, then days. The fields are read
            // when q runs, so any level not yet received goes in as its current value.
            achievementsViewModel.addUserAchievementsLevel(new UserAchievementsLevels(0, splashScreen.userLevel, splashScreen.dailyStepsLevel, splashScreen.totalDistanceLevel, splashScreen.daysLevel, 1, null));
            return bd.j_2.a;
        }
        j3.s_2.m("achievementsViewModel");
        throw null;
    }
}
