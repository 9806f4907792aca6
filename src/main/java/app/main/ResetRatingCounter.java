/*
 * Resets the main activity's in-memory rating counter to zero and clears the stored rate-us flag,
 * so both are back at their starting values after one call.
 */
package app.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.heightpicker.PreferenceUtils;

import com.example.step.ui.mainActivity.MainActivity;

public final class ResetRatingCounter extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        activity.ratingCounter = 0;
        PreferenceUtils.setShouldShowRateUs(false);
        return Unit.INSTANCE;
    }

    public ResetRatingCounter(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final MainActivity activity;
}
