/*
 * Holds the views of the more-achievements screen. inflate builds the layout without a parent, and
 * the private constructor looks up each child by id once. Callers then use the fields instead of
 * calling findViewById again. The layout's root must be a LinearLayout, or the cast in inflate
 * throws.
 */
package app.screen;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.step.achievments.util.CustomProgressBar;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** Binding of activity_more_achievements. */
public final class ActivityMoreAchievementsBinding {
    public final LinearLayout root;
    public final ImageView icBack, icLevel;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView rcAchievements;
    public final CustomProgressBar customProgressBar;
    public final TextView twAchievementTitle, twLevelLabel, twLevelTitle, twUnit, twMoreToAchieve;

    /**
     * findViewById gives null for an id absent under this root, so any of these fields can be null
     * if the layout lacks that view.
     */
    private ActivityMoreAchievementsBinding(LinearLayout root) {
        this.root = root;
        icBack = root.findViewById(R.id.ic_back);
        icLevel = root.findViewById(R.id.ic_level);
        nestedScrollView = root.findViewById(R.id.nested_scroll_view);
        rcAchievements = root.findViewById(R.id.rc_achievements);
        customProgressBar = root.findViewById(R.id.custom_progress_bar);
        twAchievementTitle = root.findViewById(R.id.tw_achievement_title);
        twLevelLabel = root.findViewById(R.id.tw_level_label);
        twLevelTitle = root.findViewById(R.id.tw_level_title);
        twUnit = root.findViewById(R.id.tw_unit);
        twMoreToAchieve = root.findViewById(R.id.tw_more_to_achieve);
    }

    public static ActivityMoreAchievementsBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attach false leaves the root detached, and the layout
        // params from its XML are not applied; the caller must attach the view itself.
        return new ActivityMoreAchievementsBinding((LinearLayout) inflater.inflate(R.layout.activity_more_achievements, null, false));
    }
}
