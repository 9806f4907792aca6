package app.splash;

import app.measure.BmiCalculator;
import app.waterreminder.tasks.WaterReminderViewModel;
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel;
import com.example.step.ui.splash.SplashScreen;

import app.scheduler.c0_2;

/**
 * Writes a default water reminder model with flag false. WaterReminderEmptyCheck writes the same
 * model with true and then loads drink logs, which this task never does.
 */
@hd.e_2(c = "com.example.step.ui.splash.SplashScreen$addWaterReminderData$1", f = "SplashScreen.kt", l = {}, m = "invokeSuspend")
public final class AddWaterReminderDataTask extends hd.h_2 implements ld.p {
    public final SplashScreen this$0;

    public AddWaterReminderDataTask(SplashScreen splashScreen, fd.d_2<? super AddWaterReminderDataTask> continuation) {
        super(2, (fd.d_2) continuation);
        this.this$0 = splashScreen;
    }

    @Override
    public final fd.d_2<bd.j_2> a(Object obj, fd.d_2<?> continuation) {
        return (fd.d_2<bd.j_2>) (fd.d_2) new AddWaterReminderDataTask(this.this$0, (fd.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((AddWaterReminderDataTask) a((c0_2) obj, (fd.d_2) obj2)).q(bd.j_2.a);
    }

    @Override
    public final Object q(Object obj) {
        // Comes before the write, so a throw here stores nothing.
        BmiCalculator.throwIfFailed(obj);
        WaterReminderViewModel waterReminderViewModel = this.this$0.waterReminderViewModel;
        if (waterReminderViewModel != null) {
            waterReminderViewModel.updateWaterReminderData(new WaterReminderModel(0, false, 0, 0, 0, 0L, 0L, 0, 0, false, false, 2047, null), false);
            return bd.j_2.a;
        }
        // Reached only with a null view model field. throw null raises a NullPointerException if m
        // returns.
        j3.s_2.m("waterReminderViewModel");
        throw null;
    }
}
