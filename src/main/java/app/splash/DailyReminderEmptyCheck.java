package app.splash;

import android.util.Log;

import app.dailyreminder.DailyReminderViewModel;
import app.reminder2.DailyReminderEntity;
import com.example.step.ui.splash.SplashScreen;

/**
 * Seeds a default daily reminder only when the table reports empty; a false answer does nothing.
 */
public final class DailyReminderEmptyCheck extends md.j_2 implements ld.l_2 {
    public final SplashScreen $tmp0_rcvr;

    public DailyReminderEmptyCheck(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object m(Object obj) {
        Boolean bool = (Boolean) obj;
        j3.s_2.e(bool, "isEmpty");
        if (bool.booleanValue()) {
            Log.e("TableEmpty", "gettingReminderData");
            DailyReminderViewModel dailyReminderViewModel = this.$tmp0_rcvr.dailyReminderViewModel;
            if (dailyReminderViewModel != null) {
                // Passes true where AddDailyReminderDataTask passes false for the same default
                // entity.
                dailyReminderViewModel.updateDailyReminderData(new DailyReminderEntity(false, false, false, false, false, false, false, false, 0L, 1023), true);
            } else {
                j3.s_2.m("dailyReminderViewModel");
                throw null;
            }
        }
        return bd.j_2.a;
    }
}
