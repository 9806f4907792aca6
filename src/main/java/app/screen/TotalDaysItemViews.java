/*
 * Holds one total-days tile's two layouts and three views typed as Object.
 */
package app.screen;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one total_days_item tile. */
public final class TotalDaysItemViews {
    public final ConstraintLayout root, itemParent;
    /**
     * Callers must cast these, and a wrong cast fails only at run time.
     */
    public final Object icLevel, twTitle, twUnit;

    public TotalDaysItemViews(ConstraintLayout root, Object icLevel, ConstraintLayout itemParent, Object twTitle, Object twUnit) {
        this.root = root;
        this.icLevel = icLevel;
        this.itemParent = itemParent;
        this.twTitle = twTitle;
        this.twUnit = twUnit;
    }
}
