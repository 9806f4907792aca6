/*
 * Holds panel views in two layouts, tagged by mode: mode 0 takes five views including a header,
 * and mode 1 takes four.
 */
package app.screen;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.skydoves.powerspinner.PowerSpinnerView;

public final class PanelViews {
    public final int mode;
    public final ConstraintLayout root;
    public final View divider;

    public final View spinner;
    public final View pager;

    /**
     * Not final, and null in mode 1; only the mode-0 constructor assigns it.
     */
    public View header;

    public PanelViews(
            final ConstraintLayout root,
            final View header,
            final PowerSpinnerView spinner,
            final View divider,
            final ViewPager2 pager
    ) {
        this.mode = 0;
        this.root = root;
        this.header = header;
        this.spinner = spinner;
        this.divider = divider;
        this.pager = pager;
    }
    /**
     * In this form spinner holds a Guideline and pager a TextView, so casts to PowerSpinnerView or
     * ViewPager2 fail.
     */
    public PanelViews(
            final ConstraintLayout root,
            final ConstraintLayout divider,
            final Guideline spinner,
            final TextView pager
    ) {
        this.mode = 1;
        this.root = root;
        this.divider = divider;
        this.spinner = spinner;
        this.pager = pager;
    }

    public final ConstraintLayout getRoot() {
        // Every mode yields the same root field.
        return mode == 0 ? (ConstraintLayout) root : mode == 1 ? (ConstraintLayout) root : (ConstraintLayout) root;
    }
}
