/*
 * Takes a list of daily step records for the splash screen, logs its size, passes it to
 * achievementsViewModel.getDailyStepsLevel and then logs its contents.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import app.achievements.viewmodel.AchievementsViewModel;
import com.example.step.ui.splash.SplashScreen;

import java.util.ArrayList;

public final class DailyStepsListReceiver extends Lambda implements Function1 {
    public final SplashScreen $tmp0_rcvr;

    public DailyStepsListReceiver(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // A null list throws here at size(), before the view model is touched.
        Log.e("allDaysStepsSplash", String.valueOf(arrayList.size()));
        AchievementsViewModel achievementsViewModel = this.$tmp0_rcvr.achievementsViewModel;
        if (achievementsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("achievementsViewModel");
            throw null;
        }
        // Any return value is dropped; a null view model field throws just above instead.
        achievementsViewModel.getDailyStepsLevel(arrayList);
        Log.e("allStepsSplash", arrayList.toString());
        return Unit.INSTANCE;
    }
}
