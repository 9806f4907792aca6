package app.main;

import app.heightpicker.PreferenceUtils;

public final class MarkRatingGiven extends md.j_2 implements ld.a_2 {
    @Override
    public Object c() {
        PreferenceUtils.save("rating_given", Boolean.TRUE);
        return bd.j_2.a;
    }

    public MarkRatingGiven() {
        super(0);
    }

    public static final MarkRatingGiven instance = new MarkRatingGiven();
}
