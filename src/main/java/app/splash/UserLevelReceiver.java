/*
 * Records a UserLevel as text on the splash screen, sets isUserLevelLoaded and reruns
 * checkLevelsLoaded with the current flags.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import com.example.step.achievments.enums.UserLevel;
import com.example.step.ui.splash.SplashScreen;

public final class UserLevelReceiver extends Lambda implements Function1 {
    public final SplashScreen $tmp0_rcvr;

    public UserLevelReceiver(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        UserLevel userLevel = (UserLevel) obj;
        // Unlike its sibling receivers it stores the text before logging, yet a null level still
        // fails here before any field changes.
        this.$tmp0_rcvr.userLevel = userLevel.toString();
        Log.e("userLevelSplash", userLevel.toString());
        SplashScreen splashScreen = this.$tmp0_rcvr;
        splashScreen.isUserLevelLoaded = true;
        // The user slot comes first and is passed as true.
        SplashScreen.checkLevelsLoaded(splashScreen, true, splashScreen.isDailyStepsLevelLoaded, splashScreen.isDaysLevelLoaded, splashScreen.isDistanceLevelLoaded);
        return Unit.INSTANCE;
    }
}
