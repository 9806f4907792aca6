package app.splash;

import app.achievements.viewmodel.AchievementsViewModel;
import com.example.step.achievments.db.UserAchievementsLevels;
import com.example.step.ui.splash.SplashScreen;
import app.measure.BmiCalculator;

import app.scheduler.c0_2;

/**
 * Inserts an achievements row with all four level strings null. UpdateUserAchievementsTask fills
 * them from the screen instead and passes 1 where this passes 31.
 */
@hd.e_2(c = "com.example.step.ui.splash.SplashScreen$addUserAchievementsLevels$1", f = "SplashScreen.kt", l = {}, m = "invokeSuspend")
public final class AddUserAchievementsLevelsTask extends hd.h_2 implements ld.p {
    public final SplashScreen this$0;

    public AddUserAchievementsLevelsTask(SplashScreen splashScreen, fd.d_2<? super AddUserAchievementsLevelsTask> continuation) {
        super(2, (fd.d_2) continuation);
        this.this$0 = splashScreen;
    }

    @Override
    public final fd.d_2<bd.j_2> a(Object obj, fd.d_2<?> continuation) {
        return (fd.d_2<bd.j_2>) (fd.d_2) new AddUserAchievementsLevelsTask(this.this$0, (fd.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((AddUserAchievementsLevelsTask) a((c0_2) obj, (fd.d_2) obj2)).q(bd.j_2.a);
    }

    @Override
    public final Object q(Object obj) {
        // Comes before the insert, so nothing is stored when this throws.
        BmiCalculator.throwIfFailed(obj);
        AchievementsViewModel achievementsViewModel = this.this$0.achievementsViewModel;
        if (achievementsViewModel != null) {
            achievementsViewModel.addUserAchievementsLevel(new UserAchievementsLevels(0, null, null, null, null, 31, null));
            return bd.j_2.a;
        }
        // Reached only with a null view model field. throw null raises a NullPointerException if m
        // returns.
        j3.s_2.m("achievementsViewModel");
        throw null;
    }
}
