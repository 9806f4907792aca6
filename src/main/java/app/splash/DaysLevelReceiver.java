/*
 * Records a DaysLevel as a string on the splash screen, marks isDaysLevelLoaded and calls
 * checkLevelsLoaded with the other three flags as they currently stand.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import com.example.step.achievments.enums.DaysLevel;
import com.example.step.ui.splash.SplashScreen;

public final class DaysLevelReceiver extends Lambda implements Function1 {
    public final SplashScreen $tmp0_rcvr;

    public DaysLevelReceiver(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        DaysLevel daysLevel = (DaysLevel) obj;
        Log.e("daysLevelSplash", daysLevel.toString());
        this.$tmp0_rcvr.daysLevel = daysLevel.toString();
        SplashScreen splashScreen = this.$tmp0_rcvr;
        splashScreen.isDaysLevelLoaded = true;
        // True is passed literally in the third, days, slot; the field written just above holds
        // the same value.
        SplashScreen.checkLevelsLoaded(splashScreen, splashScreen.isUserLevelLoaded, splashScreen.isDailyStepsLevelLoaded, true, splashScreen.isDistanceLevelLoaded);
        return Unit.INSTANCE;
    }
}
