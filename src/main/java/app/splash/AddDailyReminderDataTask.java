/*
 * Coroutine body that stores a DailyReminderDBModel of eight false booleans, 0L and 1023 through
 * the splash screen's dailyReminderViewModel, passing false as the second argument, while
 * DailyReminderEmptyCheck builds the same model with true. DailyReminderChain launches it on
 * Dispatchers.getIO(). It has no suspension points, so one invokeSuspend call finishes it.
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

import app.dailyreminder.DailyReminderViewModel;
import app.reminder2.DailyReminderDBModel;
import com.example.step.ui.splash.SplashScreen;


@DebugMetadata(c = "com.example.step.ui.splash.SplashScreen$addDailyReminderData$1", f = "SplashScreen.kt", l = {}, m = "invokeSuspend")
public final class AddDailyReminderDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreen this$0;

    public AddDailyReminderDataTask(SplashScreen splashScreen, Continuation<? super AddDailyReminderDataTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = splashScreen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same screen, so no state carries over
        // between runs.
        return (Continuation<Unit>) (Continuation) new AddDailyReminderDataTask(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddDailyReminderDataTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        DailyReminderViewModel dailyReminderViewModel = this.this$0.dailyReminderViewModel;
        if (dailyReminderViewModel != null) {
            dailyReminderViewModel.updateDailyReminderData(new DailyReminderDBModel(false, false, false, false, false, false, false, false, 0L, 1023), false);
            return Unit.INSTANCE;
        }
        // Reached only when the view model field is null; the call throws, so nothing is stored.
        Intrinsics.throwUninitializedPropertyAccessException("dailyReminderViewModel");
        throw null;
    }
}
