package app.main;

import com.example.step.ui.mainActivity.MainActivity;

import j3.s_2;

public final class ReminderTimeChanged extends md.j_2 implements ld.l_2 {
    @Override
    public final Object m(Object obj) {
        String time = (String) obj;
        s_2.f(time, "time");
        this.activity.setReminderTime(time, true);
        return bd.j_2.a;
    }

    public ReminderTimeChanged(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
