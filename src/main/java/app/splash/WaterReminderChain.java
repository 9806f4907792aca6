package app.splash;

import app.coroutines.CoroutineLauncher;
import com.example.step.ui.splash.SplashScreen;

import app.scheduler.e1_2;
import app.scheduler.j1;
import app.scheduler.o0_2;

/**
 * Second link of the chain. It launches AddWaterReminderDataTask and hands that job
 * UserAchievementsChain, so SplashInit comes after the water seed.
 */
public final class WaterReminderChain extends md.j_2 implements ld.l_2 {
    public final SplashScreen $tmp0_rcvr;

    public WaterReminderChain(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object m(Object obj) {
        Throwable th = (Throwable) obj;
        SplashScreen splashScreen = this.$tmp0_rcvr;
        e1_2 job = CoroutineLauncher.launch(androidx.activity.u_2.q(splashScreen), o0_2.b, 0, new AddWaterReminderDataTask(splashScreen, null), 2);
        UserAchievementsChain next = new UserAchievementsChain(splashScreen);
        ((j1) job).A(next);
        return bd.j_2.a;
    }
}
