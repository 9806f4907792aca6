/*
 * Coroutine body that resets stored user data: it clears every SharedPreferences entry from
 * PreferenceUtils except reset_users_count, deletes the steps_database database, then sets
 * is_data_reset to true. Any Exception along the way ends the task with Unit, leaving the steps
 * already done in place.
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

import android.content.SharedPreferences;

import com.example.step.ui.splash.SplashScreen;

import java.util.Objects;

import app.heightpicker.PreferenceUtils;


@DebugMetadata(c = "com.example.step.ui.splash.SplashScreen$resetUserPreviousData$job$1", f = "SplashScreen.kt", l = {}, m = "invokeSuspend")
public final class ResetUserDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreen this$0;

    public ResetUserDataTask(SplashScreen splashScreen, Continuation<? super ResetUserDataTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = splashScreen;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetUserDataTask(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetUserDataTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SplashScreen splashScreen = this.this$0;
        // A null screen throws here, outside the try, before any preference changes.
        Objects.requireNonNull(splashScreen);
        try {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences().edit();
            Intrinsics.checkNotNullExpressionValue(editor, "Prefs.preferences.edit()");
            // The count of resets outlives them: it is read before the clear and written back.
            int resetUsersCount = PreferenceUtils.getPreferences().getInt("reset_users_count", 0);
            // apply clears the in-memory values at once and writes to disk in the background; a
            // stored count of 3, for example, is written back as 3 right after.
            editor.clear().apply();
            PreferenceUtils.putValue("reset_users_count", resetUsersCount);
            // The boolean result is ignored, so a missing database is not treated as an error.
            splashScreen.getApplicationContext().deleteDatabase("steps_database");
            // Written last, so it becomes true only when the clear and the delete did not throw.
            PreferenceUtils.putValue("is_data_reset", Boolean.TRUE);
            return Unit.INSTANCE;
        } catch (Exception unused) {
            return Unit.INSTANCE;
        }
    }
}
