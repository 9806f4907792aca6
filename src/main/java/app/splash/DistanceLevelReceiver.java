/*
 * Records a TotalDistanceLevel as text in the splash screen's totalDistanceLevel field, marks
 * isDistanceLevelLoaded and calls checkLevelsLoaded with all four flags.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import com.example.step.achievments.enums.TotalDistanceLevel;
import com.example.step.ui.splash.SplashScreen;

public final class DistanceLevelReceiver extends Lambda implements Function1 {
    public final SplashScreen $tmp0_rcvr;

    public DistanceLevelReceiver(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        TotalDistanceLevel totalDistanceLevel = (TotalDistanceLevel) obj;
        Log.e("distanceLevelSplash", totalDistanceLevel.toString());
        // UpdateUserAchievementsTask reads this string when it builds the achievements row.
        this.$tmp0_rcvr.totalDistanceLevel = totalDistanceLevel.toString();
        SplashScreen splashScreen = this.$tmp0_rcvr;
        splashScreen.isDistanceLevelLoaded = true;
        // The fourth argument is the distance slot; the flag order is user, daily steps, days,
        // distance.
        SplashScreen.checkLevelsLoaded(splashScreen, splashScreen.isUserLevelLoaded, splashScreen.isDailyStepsLevelLoaded, splashScreen.isDaysLevelLoaded, true);
        return Unit.INSTANCE;
    }
}
