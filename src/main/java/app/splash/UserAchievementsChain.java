package app.splash;

import app.coroutines.CoroutineLauncher;
import com.example.step.ui.splash.SplashScreen;

import app.scheduler.o0_2;

/**
 * Last link, reached from WaterReminderChain. It starts SplashInit on o0_2.b and links nothing
 * after it.
 */
public final class UserAchievementsChain extends md.j_2 implements ld.l_2 {
    public final SplashScreen $tmp0_rcvr;

    public UserAchievementsChain(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object m(Object obj) {
        Throwable th = (Throwable) obj;
        SplashScreen splashScreen = this.$tmp0_rcvr;
        CoroutineLauncher.launch(androidx.activity.u_2.q(splashScreen), o0_2.b, 0, new SplashInit(splashScreen, null), 2);
        return bd.j_2.a;
    }
}
