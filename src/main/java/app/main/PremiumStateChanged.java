package app.main;

import com.example.step.ui.mainActivity.MainActivity;

import j3.s_2;

public final class PremiumStateChanged extends md.j_2 implements ld.l_2 {
    @Override
    public final Object m(Object obj) {
        Boolean isPremimum = (Boolean) obj;
        s_2.e(isPremimum, "isPremimum");
        if (isPremimum) {
            activity.refreshContent();
        }
        return bd.j_2.a;
    }

    public PremiumStateChanged(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
