package app.main;

import app.dailyreminder.DailyReminderDetailLoader;
import app.dailyreminder.DailyReminderViewModel;

import app.waterreminder.tasks.WaterReminderViewModel;

import com.example.step.ui.mainActivity.MainActivity;

import j3.s_2;

import n7.z;

import app.scheduler.o0_2;

public final class ReminderToggled extends md.j_2 implements ld.l_2 {
    @Override
    public final Object m(Object obj) {
        ((Boolean) obj).booleanValue();
        DailyReminderViewModel dailyReminderViewModel = this.activity.dailyReminderViewModel;
        if (dailyReminderViewModel != null) {
            z.j(e.j_2.c(dailyReminderViewModel), o0_2.b, 0, new DailyReminderDetailLoader(dailyReminderViewModel, null), 2);
        } else {
            s_2.m("dailyReminderViewModel");
            throw null;
        }
        WaterReminderViewModel waterReminderViewModel = this.activity.waterReminderViewModel;
        if (waterReminderViewModel != null) {
            waterReminderViewModel.loadWaterReminderDetail();
            return bd.j_2.a;
        }
        s_2.m("waterReminderViewModel");
        throw null;
    }

    public ReminderToggled(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
