/*
 * Holds the views of one daily steps tile as the caller passes them; every field is final and set
 * only by the constructor.
 */
package app.screen;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one daily_steps_item tile. */
public final class DailyStepsItemViews {
    public final ConstraintLayout root, itemParent;
    public final LinearLayout achievementCounterRoot;
    public final ImageView icLevel;
    public final TextView twAchievementCounter, twTitle;

    /**
     * The parameters run in alphabetical order after root, not in field order, so a positional
     * call must follow this list.
     */
    public DailyStepsItemViews(ConstraintLayout root, LinearLayout achievementCounterRoot, ImageView icLevel,
                               ConstraintLayout itemParent, TextView twAchievementCounter, TextView twTitle) {
        this.root = root;
        this.achievementCounterRoot = achievementCounterRoot;
        this.icLevel = icLevel;
        this.itemParent = itemParent;
        this.twAchievementCounter = twAchievementCounter;
        this.twTitle = twTitle;
    }
}
