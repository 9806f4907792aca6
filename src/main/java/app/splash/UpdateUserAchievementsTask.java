/*
 * Coroutine body that saves an achievements row built from the splash screen's current level
 * strings: it passes 0 with userLevel, dailyStepsLevel, totalDistanceLevel and daysLevel to
 * UserAchievementsLevels and hands it to achievementsViewModel.addUserAchievementsLevel. The
 * strings are written by the four level receivers, so a run before those fire stores whatever the
 * fields held then. It never suspends and ends with Unit.
 */
package app.splash;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.achievements.viewmodel.AchievementsViewModel;
import com.example.step.achievments.db.UserAchievementsLevels;
import com.example.step.ui.splash.SplashScreen;


@DebugMetadata(c = "com.example.step.ui.splash.SplashScreen$updateUserAchievements$job$1", f = "SplashScreen.kt", l = {}, m = "invokeSuspend")
public final class UpdateUserAchievementsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreen this$0;

    public UpdateUserAchievementsTask(SplashScreen splashScreen, Continuation<? super UpdateUserAchievementsTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = splashScreen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateUserAchievementsTask(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateUserAchievementsTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SplashScreen splashScreen = this.this$0;
        AchievementsViewModel achievementsViewModel = splashScreen.achievementsViewModel;
        if (achievementsViewModel != null) {
            // Argument order is user, daily steps, total distance, days, unlike the
            // days-before-distance order of checkLevelsLoaded; keep it in step with the
            // constructor.
            achievementsViewModel.addUserAchievementsLevel(new UserAchievementsLevels(0, splashScreen.userLevel, splashScreen.dailyStepsLevel, splashScreen.totalDistanceLevel, splashScreen.daysLevel));
            return Unit.INSTANCE;
        }
        // Reached only when achievementsViewModel is null; nothing is saved.
        Intrinsics.throwUninitializedPropertyAccessException("achievementsViewModel");
        throw null;
    }
}
