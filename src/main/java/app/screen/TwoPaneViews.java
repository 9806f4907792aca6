/*
 * Holds two ConstraintLayouts, first and second, set once at construction and read through public
 * final fields.
 */
package app.screen;

import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoPaneViews {
    public final ConstraintLayout first;
    public final ConstraintLayout second;
    public TwoPaneViews(final ConstraintLayout first, final RadioGroup radio, final ConstraintLayout second) {
        this.first = first;
        this.second = second;
    }
}
