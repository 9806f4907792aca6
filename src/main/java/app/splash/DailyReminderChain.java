package app.splash;

import app.coroutines.CoroutineLauncher;
import com.example.step.ui.splash.SplashScreen;

import app.scheduler.e1_2;
import app.scheduler.j1;
import app.scheduler.o0_2;

/**
 * First link of the chain. It launches AddDailyReminderDataTask and hands that job
 * WaterReminderChain, so the water seed follows the daily one.
 */
public final class DailyReminderChain extends md.j_2 implements ld.l_2 {
    public final SplashScreen $tmp0_rcvr;

    public DailyReminderChain(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object m(Object obj) {
        Throwable th = (Throwable) obj;
        SplashScreen splashScreen = this.$tmp0_rcvr;
        e1_2 job = CoroutineLauncher.launch(androidx.activity.u_2.q(splashScreen), o0_2.b, 0, new AddDailyReminderDataTask(splashScreen, null), 2);
        WaterReminderChain next = new WaterReminderChain(splashScreen);
        ((j1) job).A(next);
        return bd.j_2.a;
    }
}
