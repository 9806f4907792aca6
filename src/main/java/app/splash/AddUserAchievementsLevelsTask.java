/*
 * Coroutine body that hands a UserAchievementsLevels made with no arguments to the splash screen's
 * achievementsViewModel.addUserAchievementsLevel, and finishes in a single invokeSuspend call
 * because it never suspends. A null achievementsViewModel throws
 * UninitializedPropertyAccessException instead. create binds a new instance to the same screen for
 * each start, and invoke goes through create before running the body with Unit.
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


/**
 * Inserts an achievements row with the starting levels. UpdateUserAchievementsTask fills them
 * from the screen instead.
 */
@DebugMetadata(c = "com.example.step.ui.splash.SplashScreen$addUserAchievementsLevels$1", f = "SplashScreen.kt", l = {}, m = "invokeSuspend")
public final class AddUserAchievementsLevelsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreen this$0;

    public AddUserAchievementsLevelsTask(SplashScreen splashScreen, Continuation<? super AddUserAchievementsLevelsTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = splashScreen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddUserAchievementsLevelsTask(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope only to satisfy create; the body never
        // reads it.
        return ((AddUserAchievementsLevelsTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AchievementsViewModel achievementsViewModel = this.this$0.achievementsViewModel;
        if (achievementsViewModel != null) {
            // Reads no level strings from the screen, so, unlike UpdateUserAchievementsTask, its
            // row does not depend on the level receivers having fired.
            achievementsViewModel.addUserAchievementsLevel(new UserAchievementsLevels());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("achievementsViewModel");
        throw null;
    }
}
