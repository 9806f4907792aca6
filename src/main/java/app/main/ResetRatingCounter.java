package app.main;

import app.heightpicker.PreferenceUtils;

import com.example.step.ui.mainActivity.MainActivity;

public final class ResetRatingCounter extends md.j_2 implements ld.a_2 {
    @Override
    public Object c() {
        activity.ratingCounter = 0;
        PreferenceUtils.setShouldShowRateUs(false);
        return bd.j_2.a;
    }

    public ResetRatingCounter(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final MainActivity activity;
}
