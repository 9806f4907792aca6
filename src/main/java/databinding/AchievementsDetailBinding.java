/*
 * Holds typed references to the views of the achievements_detail layout. The static inflate method
 * inflates the layout with no parent and casts its root to FrameLayout. The private constructor
 * then looks each view up by id once, so callers read fields instead of searching the tree. An id
 * that is absent from the layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** Binding of achievements_detail. */
public final class AchievementsDetailBinding {
    public final FrameLayout root;
    public final ConstraintLayout shareRoot;
    public final LottieAnimationView animationView;
    /**
     * These are typed only as View, so any widget-specific call on them needs a cast.
     */
    public final View animationParent, animationContainer, icLogo, cancelParent, dailyStepsGroup, levelGroup;
    public final View icMoreOptions, icFacebook, icTwitter, icInstagram, checkItRoot;
    public final TextView achivementsLevel, twDailySteps, twDailyStepsUnit, twLevelAchievedDescription, twCurrentLevel;

    private AchievementsDetailBinding(FrameLayout root) {
        this.root = root;
        shareRoot = root.findViewById(R.id.share_root);
        animationView = root.findViewById(R.id.animation_view);
        animationParent = root.findViewById(R.id.animation_parent);
        animationContainer = root.findViewById(R.id.animation_container);
        icLogo = root.findViewById(R.id.ic_logo);
        cancelParent = root.findViewById(R.id.cancel_parent);
        dailyStepsGroup = root.findViewById(R.id.daily_steps_group);
        levelGroup = root.findViewById(R.id.level_group);
        icMoreOptions = root.findViewById(R.id.ic_more_options);
        icFacebook = root.findViewById(R.id.ic_facebook);
        icTwitter = root.findViewById(R.id.ic_twitter);
        icInstagram = root.findViewById(R.id.ic_instagram);
        checkItRoot = root.findViewById(R.id.check_it_root);
        achivementsLevel = root.findViewById(R.id.achivements_level);
        twDailySteps = root.findViewById(R.id.tw_daily_steps);
        twDailyStepsUnit = root.findViewById(R.id.tw_daily_steps_unit);
        twLevelAchievedDescription = root.findViewById(R.id.tw_level_achieved_description);
        twCurrentLevel = root.findViewById(R.id.tw_current_level);
    }

    public static AchievementsDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root's layout parameters are not resolved
        // against a container, and the caller has to add root to a view hierarchy itself.
        return new AchievementsDetailBinding((FrameLayout) inflater.inflate(R.layout.achievements_detail, null, false));
    }
}
