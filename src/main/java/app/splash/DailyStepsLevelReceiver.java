/*
 * Stores a DailyStepsLevel as text on the splash screen, sets its loaded flag and asks
 * SplashScreen.checkLevelsLoaded to test all four level flags; the three sibling receivers do the
 * same for their own level.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import com.example.step.achievments.enums.DailyStepsLevel;
import com.example.step.ui.splash.SplashScreen;

public final class DailyStepsLevelReceiver extends Lambda implements Function1 {
    public final SplashScreen $tmp0_rcvr;

    public DailyStepsLevelReceiver(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        DailyStepsLevel dailyStepsLevel = (DailyStepsLevel) obj;
        // A null level throws at toString here, before any screen field changes.
        Log.e("dailyStepsLevelSplash", dailyStepsLevel.toString());
        this.$tmp0_rcvr.dailyStepsLevel = dailyStepsLevel.toString();
        SplashScreen splashScreen = this.$tmp0_rcvr;
        splashScreen.isDailyStepsLevelLoaded = true;
        SplashScreen.checkLevelsLoaded(splashScreen, splashScreen.isUserLevelLoaded, true, splashScreen.isDaysLevelLoaded, splashScreen.isDistanceLevelLoaded);
        return Unit.INSTANCE;
    }
}
