/*
 * Reloads both reminder details after a toggle. The daily reminder detail is loaded in a coroutine
 * on the IO dispatcher within the daily view model's scope, and the water reminder detail is
 * loaded through its own view model.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dailyreminder.DailyReminderDetailLoader;
import app.dailyreminder.DailyReminderViewModel;

import app.waterreminder.tasks.WaterReminderViewModel;

import com.example.step.ui.mainActivity.MainActivity;


import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ReminderToggled extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        DailyReminderViewModel dailyReminderViewModel = this.activity.dailyReminderViewModel;
        if (dailyReminderViewModel != null) {
            // launch returns at once, so the water reminder load below starts without waiting for
            // the daily one; the coroutine is cancelled when the view model's scope is.
            BuildersKt.launch(ViewModelKt.getViewModelScope(dailyReminderViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, DailyReminderDetailLoader.block(dailyReminderViewModel));
        } else {
            // If the daily view model is not set, nothing is launched and the water reminder is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("dailyReminderViewModel");
            throw null;
        }
        WaterReminderViewModel waterReminderViewModel = this.activity.waterReminderViewModel;
        if (waterReminderViewModel != null) {
            waterReminderViewModel.loadWaterReminderDetail();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("waterReminderViewModel");
        throw null;
    }

    public ReminderToggled(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
