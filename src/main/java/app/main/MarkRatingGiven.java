/*
 * Records that a rating was given by saving true under "rating_given"; the lambda captures
 * nothing, so one shared instance serves every caller.
 */
package app.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.heightpicker.PreferenceUtils;

public final class MarkRatingGiven extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        PreferenceUtils.save("rating_given", Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public MarkRatingGiven() {
        super(0);
    }

    public static final MarkRatingGiven instance = new MarkRatingGiven();
}
