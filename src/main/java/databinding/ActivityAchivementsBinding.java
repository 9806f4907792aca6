/*
 * Holds typed references to the views of the activity_achivements layout. inflate inflates it with
 * no parent and casts the root to LinearLayout, and the private constructor finds every view by id
 * once. The daily steps, total days and total distance sections each get a matching root, level
 * text, progress bar and ViewPager2, looked up under parallel ids. An id that is missing from the
 * layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.step.achievments.util.CustomProgressBar;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** Binding of activity_achivements. */
public final class ActivityAchivementsBinding {
    public final LinearLayout root;
    public final ImageView icBack, icLevel;
    public final NestedScrollView nestedScrollView;
    /**
     * The section roots and the level card are typed only as View, so they can be used for
     * visibility and clicks but need a cast for anything else.
     */
    public final View achievementsLevelCard, dailyStepsRoot, totalDaysRoot, totalDistanceRoot;
    public final TextView twLevelTitle, twDailyStepsLevel, twTotalDaysLevel, twTotalDistanceLevel;
    /**
     * The lookup assigns to the app's own CustomProgressBar type, so the view under
     * custom_progress_bar must be that class or the assignment throws.
     */
    public final CustomProgressBar customProgressBar;
    public final ProgressBar dailyStepsProgress, totalDaysProgress, totalDistanceProgress;
    public final ViewPager2 dailyStepsViewPager, totalDaysViewPager, totalDistanceViewPager;

    private ActivityAchivementsBinding(LinearLayout root) {
        this.root = root;
        icBack = root.findViewById(R.id.ic_back);
        icLevel = root.findViewById(R.id.ic_level);
        nestedScrollView = root.findViewById(R.id.nested_scroll_view);
        achievementsLevelCard = root.findViewById(R.id.achievements_level_card);
        dailyStepsRoot = root.findViewById(R.id.daily_steps_root);
        totalDaysRoot = root.findViewById(R.id.total_days_root);
        totalDistanceRoot = root.findViewById(R.id.total_distance_root);
        twLevelTitle = root.findViewById(R.id.tw_level_title);
        twDailyStepsLevel = root.findViewById(R.id.tw_daily_steps_level);
        twTotalDaysLevel = root.findViewById(R.id.tw_total_days_level);
        twTotalDistanceLevel = root.findViewById(R.id.tw_total_distance_level);
        customProgressBar = root.findViewById(R.id.custom_progress_bar);
        dailyStepsProgress = root.findViewById(R.id.daily_steps_progress);
        totalDaysProgress = root.findViewById(R.id.total_days_progress);
        totalDistanceProgress = root.findViewById(R.id.total_distance_progress);
        dailyStepsViewPager = root.findViewById(R.id.daily_steps_view_pager);
        totalDaysViewPager = root.findViewById(R.id.total_days_view_pager);
        totalDistanceViewPager = root.findViewById(R.id.total_distance_view_pager);
    }

    public static ActivityAchivementsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach root, for example as an activity's content
        // view.
        return new ActivityAchivementsBinding((LinearLayout) inflater.inflate(R.layout.activity_achivements, null, false));
    }
}
