package app.splash;

import android.util.Log;

import app.waterreminder.tasks.WaterReminderViewModel;
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel;
import com.example.step.ui.splash.SplashScreen;

/**
 * On an empty table, seeds a default water reminder and then loads drink logs; otherwise it only
 * logs.
 */
public final class WaterReminderEmptyCheck extends md.j_2 implements ld.l_2 {
    public final SplashScreen $tmp0_rcvr;

    public WaterReminderEmptyCheck(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object m(Object obj) {
        Boolean bool = (Boolean) obj;
        j3.s_2.e(bool, "isEmpty");
        if (bool.booleanValue()) {
            Log.e("TableEmpty", "gettingWaterReminderData");
            WaterReminderViewModel waterReminderViewModel = this.$tmp0_rcvr.waterReminderViewModel;
            if (waterReminderViewModel == null) {
                j3.s_2.m("waterReminderViewModel");
                throw null;
            }
            // loadDrinkLogs is called only after this seed call returns.
            waterReminderViewModel.updateWaterReminderData(new WaterReminderModel(0, false, 0, 0, 0, 0L, 0L, 0, 0, false, false, 2047, null), true);
            // The field is read again, so a null at this point is caught separately from the first
            // check.
            WaterReminderViewModel waterReminderViewModel2 = this.$tmp0_rcvr.waterReminderViewModel;
            if (waterReminderViewModel2 != null) {
                waterReminderViewModel2.loadDrinkLogs();
            } else {
                j3.s_2.m("waterReminderViewModel");
                throw null;
            }
        } else {
            Log.e("NonEmptyTable", "init");
        }
        return bd.j_2.a;
    }
}
