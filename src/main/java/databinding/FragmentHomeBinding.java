/*
 * Holds typed references to the views of fragment_home, along with two nested groups. inflate
 * inflates the layout into the given parent and casts the result to FrameLayout. The private
 * constructor then looks up each view by id and builds BmiLayoutBinding and HomeMenuItemBinding
 * over the same root, so their views are found anywhere in the home tree rather than under a
 * separate root. Two of the fields are aliases of other fields and involve no lookup of their own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogress.ArcProgress;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** Binding of fragment_home, with its BMI scale and menu popup. */
public final class FragmentHomeBinding {
    /** The BMI scale: coloured bands with the state label and its arrow. */
    public static final class BmiLayoutBinding {
        public final ConstraintLayout bmiTopLayout;
        public final TextView twState;
        public final ImageView icIndicatorArrow;
        /**
         * The six bands are plain Views whose names follow their ids, from bmi_view2 to bmi_view7.
         */
        public final View bmiView2, bmiView3, bmiView4, bmiView5, bmiView6, bmiView7;

        /**
         * Searches from the home root it is given, so an id shared with another part of
         * fragment_home returns whichever match findViewById reaches first.
         */
        BmiLayoutBinding(View root) {
            bmiTopLayout = root.findViewById(R.id.bmi_top_layout);
            twState = root.findViewById(R.id.tw_state);
            icIndicatorArrow = root.findViewById(R.id.ic_indicator_arrow);
            bmiView2 = root.findViewById(R.id.bmi_view2);
            bmiView3 = root.findViewById(R.id.bmi_view3);
            bmiView4 = root.findViewById(R.id.bmi_view4);
            bmiView5 = root.findViewById(R.id.bmi_view5);
            bmiView6 = root.findViewById(R.id.bmi_view6);
            bmiView7 = root.findViewById(R.id.bmi_view7);
        }
    }

    public static final class HomeMenuItemBinding {
        public final LinearLayout menuPopupLayout;

        /**
         * Holds only the popup container, found under the home root like every other view.
         */
        HomeMenuItemBinding(View root) {
            menuPopupLayout = root.findViewById(R.id.menu_popup_layout);
        }
    }

    public final FrameLayout root;
    public final NestedScrollView homeScrollView;
    /**
     * These are typed only as View, so any widget-specific call on them needs a cast.
     */
    public final View icSettingsBg, icPremium, icStart, icStop, icEditWaterReminder, twEditBmi;
    public final View parentConstraint, trackingConstraint, weeklyDetailCard, achievementCard, waterCard;
    public final View beforeTargetAchievedGroup, afterTargetAchievedGroup, animationParent, waterReminderAnimationParent;
    /** The animations' backdrops, as the animation coroutines name them. */
    public final View animationBackground, waterReminderBackground;
    /**
     * ArcProgress comes from the circleprogress library, and the view under arc_progress must be
     * that widget or the assignment throws.
     */
    public final ArcProgress arcProgress;
    public final TextView currentStepsContent, targetStepContent, distanceTw, caloriesTw, timeTw;
    public final TextView twLevel, twLevelStepsLeft, bmiValue, currentWaterLevel;
    public final LottieAnimationView animationView, animationViewTargetAchieved, waterReminderAnimationView;
    public final RecyclerView rcWeeklyProgress, rcWaterReminder;
    public final BmiLayoutBinding bmiLayout;
    public final HomeMenuItemBinding homeMenuItem;

    private FragmentHomeBinding(FrameLayout root) {
        this.root = root;
        homeScrollView = root.findViewById(R.id.home_scroll_view);
        icSettingsBg = root.findViewById(R.id.ic_settings_bg);
        icPremium = root.findViewById(R.id.ic_premium);
        icStart = root.findViewById(R.id.ic_start);
        icStop = root.findViewById(R.id.ic_stop);
        icEditWaterReminder = root.findViewById(R.id.ic_edit_water_reminder);
        twEditBmi = root.findViewById(R.id.tw_edit_bmi);
        parentConstraint = root.findViewById(R.id.parent_constraint);
        trackingConstraint = root.findViewById(R.id.tracking_constraint);
        weeklyDetailCard = root.findViewById(R.id.weekly_detail_card);
        achievementCard = root.findViewById(R.id.achievement_card);
        waterCard = root.findViewById(R.id.water_card);
        beforeTargetAchievedGroup = root.findViewById(R.id.before_target_achieved_group);
        afterTargetAchievedGroup = root.findViewById(R.id.after_target_achieved_group);
        animationParent = root.findViewById(R.id.animation_parent);
        waterReminderAnimationParent = root.findViewById(R.id.water_reminder_animation_parent);
        // These two lines assign the same objects as animationParent and
        // waterReminderAnimationParent. A change made through either name therefore shows through
        // the other.
        animationBackground = animationParent;
        waterReminderBackground = waterReminderAnimationParent;
        arcProgress = root.findViewById(R.id.arc_progress);
        currentStepsContent = root.findViewById(R.id.current_steps_content);
        targetStepContent = root.findViewById(R.id.target_step_content);
        distanceTw = root.findViewById(R.id.distance_tw);
        caloriesTw = root.findViewById(R.id.calories_tw);
        timeTw = root.findViewById(R.id.time_tw);
        twLevel = root.findViewById(R.id.tw_level);
        twLevelStepsLeft = root.findViewById(R.id.tw_level_steps_left);
        bmiValue = root.findViewById(R.id.bmi_value);
        currentWaterLevel = root.findViewById(R.id.current_water_level);
        animationView = root.findViewById(R.id.animation_view);
        animationViewTargetAchieved = root.findViewById(R.id.animation_view_target_achieved);
        waterReminderAnimationView = root.findViewById(R.id.water_reminder_animation_view);
        rcWeeklyProgress = root.findViewById(R.id.rc_weekly_progress);
        rcWaterReminder = root.findViewById(R.id.rc_water_reminder);
        // The nested bindings are built after the direct fields and share this root.
        bmiLayout = new BmiLayoutBinding(root);
        homeMenuItem = new HomeMenuItemBinding(root);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // A non-null parent lets the root's layout parameters be resolved against it. With attach
        // false, the caller adds root to the parent itself.
        return new FragmentHomeBinding((FrameLayout) inflater.inflate(R.layout.fragment_home, parent, attach));
    }
}
