/*
 * Handles an isEmpty flag for daily reminder data: when true it stores a DailyReminderDBModel of
 * eight false booleans, 0L and 1023 through the screen's dailyReminderViewModel with true as the
 * second argument; when false it does nothing, not even log.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import app.dailyreminder.DailyReminderViewModel;
import app.reminder2.DailyReminderDBModel;
import com.example.step.ui.splash.SplashScreen;

public final class DailyReminderEmptyCheck extends Lambda implements Function1 {
    public final SplashScreen $tmp0_rcvr;

    public DailyReminderEmptyCheck(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null flag throws here, before any view model access.
        Intrinsics.checkNotNullExpressionValue(bool, "isEmpty");
        if (bool.booleanValue()) {
            Log.e("TableEmpty", "gettingReminderData");
            DailyReminderViewModel dailyReminderViewModel = this.$tmp0_rcvr.dailyReminderViewModel;
            if (dailyReminderViewModel != null) {
                dailyReminderViewModel.updateDailyReminderData(new DailyReminderDBModel(false, false, false, false, false, false, false, false, 0L, 1023), true);
            } else {
                // Only a true flag with a null view model field reaches this throw.
                Intrinsics.throwUninitializedPropertyAccessException("dailyReminderViewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
