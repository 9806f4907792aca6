/*
 * Branches on an isEmpty flag for the splash screen. When it is true, it asks the screen's
 * achievementsViewModel, in order, to load all days' steps, the user level, the days level and the
 * distance-covered level; when false, it starts SplashInit on the screen's lifecycle scope
 * instead. The view model field is re-read and null-checked before each call, and a null field
 * throws UninitializedPropertyAccessException naming achievementsViewModel.
 */
package app.splash;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.util.Log;

import app.achievements.viewmodel.AchievementsViewModel;
import com.example.step.ui.splash.SplashScreen;


public final class AchievementsEmptyCheck extends Lambda implements Function1 {
    /**
     * Screen whose view model and lifecycle scope the callback uses.
     */
    public final SplashScreen $tmp0_rcvr;

    public AchievementsEmptyCheck(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null Boolean fails here with the label isEmpty instead of a bare unboxing error.
        Intrinsics.checkNotNullExpressionValue(bool, "isEmpty");
        if (bool.booleanValue()) {
            Log.e("TableEmpty", "gettingAchievements");
            SplashScreen splashScreen = this.$tmp0_rcvr;
            AchievementsViewModel achievementsViewModel = splashScreen.achievementsViewModel;
            // If the field is null at any of the four reads, the loads before it have already been
            // requested and the rest are skipped.
            if (achievementsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("achievementsViewModel");
                throw null;
            }
            achievementsViewModel.loadAllDaysSteps();
            AchievementsViewModel achievementsViewModel2 = splashScreen.achievementsViewModel;
            if (achievementsViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("achievementsViewModel");
                throw null;
            }
            achievementsViewModel2.loadUserLevel();
            AchievementsViewModel achievementsViewModel3 = splashScreen.achievementsViewModel;
            if (achievementsViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("achievementsViewModel");
                throw null;
            }
            achievementsViewModel3.loadUserDaysLevel();
            AchievementsViewModel achievementsViewModel4 = splashScreen.achievementsViewModel;
            if (achievementsViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("achievementsViewModel");
                throw null;
            }
            achievementsViewModel4.loadUserDistanceCoveredLevel();
        } else {
            Log.e("NonEmptyTable", "init");
            SplashScreen splashScreen2 = this.$tmp0_rcvr;
            // Same launch as UserAchievementsChain: SplashInit on Dispatchers.getIO().
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashScreen2), Dispatchers.getIO(), CoroutineStart.DEFAULT, SplashInitKt.SplashInit(splashScreen2));
        }
        // Returns Unit on both branches; the launched job is not kept.
        return Unit.INSTANCE;
    }
}
