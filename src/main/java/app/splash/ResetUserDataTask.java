package app.splash;

import android.content.SharedPreferences;

import com.example.step.ui.splash.SplashScreen;

import java.util.Objects;

import app.heightpicker.PreferenceUtils;
import app.measure.BmiCalculator;

import app.scheduler.c0_2;

/**
 * Wipes stored preferences and steps_database, then marks the reset as done.
 */
@hd.e_2(c = "com.example.step.ui.splash.SplashScreen$resetUserPreviousData$job$1", f = "SplashScreen.kt", l = {}, m = "invokeSuspend")
public final class ResetUserDataTask extends hd.h_2 implements ld.p {
    public final SplashScreen this$0;

    public ResetUserDataTask(SplashScreen splashScreen, fd.d_2<? super ResetUserDataTask> continuation) {
        super(2, (fd.d_2) continuation);
        this.this$0 = splashScreen;
    }

    @Override
    public final fd.d_2<bd.j_2> a(Object obj, fd.d_2<?> continuation) {
        return (fd.d_2<bd.j_2>) (fd.d_2) new ResetUserDataTask(this.this$0, (fd.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((ResetUserDataTask) a((c0_2) obj, (fd.d_2) obj2)).q(bd.j_2.a);
    }

    @Override
    public final Object q(Object obj) {
        BmiCalculator.throwIfFailed(obj);
        SplashScreen splashScreen = this.this$0;
        Objects.requireNonNull(splashScreen);
        try {
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences().edit();
            j3.s_2.e(editor, "Prefs.preferences.edit()");
            // Clears every key. This must precede the flag write below, or the flag would be
            // cleared too.
            editor.clear().apply();
            // deleteDatabase returns false without throwing when no such database exists.
            splashScreen.getApplicationContext().deleteDatabase("steps_database");
            // Any exception above skips this line, because the catch returns with is_data_reset
            // unwritten.
            PreferenceUtils.putValue("is_data_reset", Boolean.TRUE);
            return bd.j_2.a;
        } catch (Exception unused) {
            return bd.j_2.a;
        }
    }
}
