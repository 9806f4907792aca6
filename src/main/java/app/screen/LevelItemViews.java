/*
 * Holds the views of one achievement level row as the caller passes them; every field is final and
 * set only here.
 */
package app.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one achivement_levels_items row. */
public final class LevelItemViews {
    public final ConstraintLayout root, itemParent;
    public final ImageView icLevel, icLock;
    public final View lockView;
    public final TextView twDate, twStepsLabel, twTitle;

    /**
     * The parameters run in alphabetical order after root, unlike the fields; two ImageViews and
     * three TextViews share types, so swapped arguments still compile.
     */
    public LevelItemViews(ConstraintLayout root, ImageView icLevel, ImageView icLock, ConstraintLayout itemParent,
                          View lockView, TextView twDate, TextView twStepsLabel, TextView twTitle) {
        this.root = root;
        this.icLevel = icLevel;
        this.icLock = icLock;
        this.itemParent = itemParent;
        this.lockView = lockView;
        this.twDate = twDate;
        this.twStepsLabel = twStepsLabel;
        this.twTitle = twTitle;
    }
}
