/*
 * Handles an isEmpty flag for water reminder data: when true it stores a WaterReminderModel built
 * with no arguments through the screen's waterReminderViewModel, passing true, then asks the same
 * view model to load drink logs; when false it only logs.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import app.waterreminder.tasks.WaterReminderViewModel;
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel;
import com.example.step.ui.splash.SplashScreen;

public final class WaterReminderEmptyCheck extends Lambda implements Function1 {
    public final SplashScreen $tmp0_rcvr;

    public WaterReminderEmptyCheck(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null flag fails here with the label isEmpty, before any view model call.
        Intrinsics.checkNotNullExpressionValue(bool, "isEmpty");
        if (bool.booleanValue()) {
            Log.e("TableEmpty", "gettingWaterReminderData");
            WaterReminderViewModel waterReminderViewModel = this.$tmp0_rcvr.waterReminderViewModel;
            // A null field throws before the update, so neither call is made.
            if (waterReminderViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("waterReminderViewModel");
                throw null;
            }
            // The update is requested before the logs load, and the field is read again for the
            // second call.
            waterReminderViewModel.updateWaterReminderData(new WaterReminderModel(), true);
            WaterReminderViewModel waterReminderViewModel2 = this.$tmp0_rcvr.waterReminderViewModel;
            if (waterReminderViewModel2 != null) {
                waterReminderViewModel2.loadDrinkLogs();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("waterReminderViewModel");
                throw null;
            }
        } else {
            Log.e("NonEmptyTable", "init");
        }
        return Unit.INSTANCE;
    }
}
