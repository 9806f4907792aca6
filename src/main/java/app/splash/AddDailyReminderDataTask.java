package app.splash;

import app.dailyreminder.DailyReminderViewModel;
import app.measure.BmiCalculator;
import app.reminder2.DailyReminderEntity;
import com.example.step.ui.splash.SplashScreen;

import app.scheduler.c0_2;

/**
 * Writes a default daily reminder entity. The false flag is the only difference from
 * DailyReminderEmptyCheck, which passes true.
 */
@hd.e_2(c = "com.example.step.ui.splash.SplashScreen$addDailyReminderData$1", f = "SplashScreen.kt", l = {}, m = "invokeSuspend")
public final class AddDailyReminderDataTask extends hd.h_2 implements ld.p {
    public final SplashScreen this$0;

    public AddDailyReminderDataTask(SplashScreen splashScreen, fd.d_2<? super AddDailyReminderDataTask> continuation) {
        super(2, (fd.d_2) continuation);
        this.this$0 = splashScreen;
    }

    @Override
    public final fd.d_2<bd.j_2> a(Object obj, fd.d_2<?> continuation) {
        return (fd.d_2<bd.j_2>) (fd.d_2) new AddDailyReminderDataTask(this.this$0, (fd.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((AddDailyReminderDataTask) a((c0_2) obj, (fd.d_2) obj2)).q(bd.j_2.a);
    }

    @Override
    public final Object q(Object obj) {
        // Comes before the write, so nothing is stored when this throws.
        BmiCalculator.throwIfFailed(obj);
        DailyReminderViewModel dailyReminderViewModel = this.this$0.dailyReminderViewModel;
        if (dailyReminderViewModel != null) {
            dailyReminderViewModel.updateDailyReminderData(new DailyReminderEntity(false, false, false, false, false, false, false, false, 0L, 1023), false);
            return bd.j_2.a;
        }
        // Reached only when the view model field is still null. throw null then raises a
        // NullPointerException if m returns.
        j3.s_2.m("dailyReminderViewModel");
        throw null;
    }
}
