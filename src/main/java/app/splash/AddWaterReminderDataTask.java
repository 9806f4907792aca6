/*
 * Coroutine body, launched by WaterReminderChain on Dispatchers.getIO(), that writes a
 * WaterReminderModel built with no arguments through the splash screen's waterReminderViewModel,
 * passing false as the second argument. WaterReminderEmptyCheck makes the same call with true and
 * then also loads drink logs; this task does not. The body never suspends and ends with Unit.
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

import app.waterreminder.tasks.WaterReminderViewModel;
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel;
import com.example.step.ui.splash.SplashScreen;


@DebugMetadata(c = "com.example.step.ui.splash.SplashScreen$addWaterReminderData$1", f = "SplashScreen.kt", l = {}, m = "invokeSuspend")
public final class AddWaterReminderDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreen this$0;

    public AddWaterReminderDataTask(SplashScreen splashScreen, Continuation<? super AddWaterReminderDataTask> continuation) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, (Continuation) continuation);
        this.this$0 = splashScreen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddWaterReminderDataTask(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starting always goes through create, so the body runs on a new instance.
        return ((AddWaterReminderDataTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null view model skips the update and throws UninitializedPropertyAccessException
        // naming waterReminderViewModel.
        WaterReminderViewModel waterReminderViewModel = this.this$0.waterReminderViewModel;
        if (waterReminderViewModel != null) {
            waterReminderViewModel.updateWaterReminderData(new WaterReminderModel(), false);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("waterReminderViewModel");
        throw null;
    }
}
