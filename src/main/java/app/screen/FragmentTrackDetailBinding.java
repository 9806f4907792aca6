/*
 * Holds the views of a stored track's detail screen. All of them are passed to a single
 * constructor and kept in final fields. The class inflates nothing and finds nothing by id itself,
 * so the caller decides where each view comes from.
 */
package app.screen;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;

/** The views of a stored track's detail (fragment_track_detail). */
public final class FragmentTrackDetailBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout animationParent;
    public final LottieAnimationView animationView;
    public final RelativeLayout backArrowParent;
    public final Button btnEdit;
    public final Button btnGood;
    public final Button btnNotReally;
    public final Button btnShare;
    /**
     * Eleven of these fields are TextViews and four are Buttons, so the type alone does not tell
     * one label or button from another.
     */
    public final TextView caloriesLabel;
    public final TextView caloriesTw;
    public final TextView dateTw;
    public final TextView distanceTw;
    public final TextView endTimeTw;
    public final ConstraintLayout feedbackParent;
    /**
     * Five ImageViews and four ConstraintLayouts also share types; the compiler rejects only an
     * argument of the wrong class, never the wrong view of the right class.
     */
    public final ImageView filterIcon;
    public final TextView filterTitle;
    public final ImageView icCalories;
    public final ImageView icMapTheme;
    public final ImageView icMinutePerKilometer;
    public final ImageView icSteps;
    public final ConstraintLayout lessTargetParent;
    public final RelativeLayout mapThemeParent;
    /**
     * A MapView shows its map only when the host forwards its lifecycle calls (onCreate, onResume
     * and the rest); holding it here does none of that.
     */
    public final MapView mapView;
    public final TextView minutePerKilometerLabel;
    public final TextView minutePerKilometerTw;
    public final TextView startTimeTw;
    public final TextView stepsTw;
    public final TextView timeTw;

    /**
     * After root, the parameters are in alphabetical order by name, the same order as the fields.
     * A new view must be inserted at its alphabetical place both here and in every call, or
     * arguments of a shared type shift into the wrong fields.
     */
    public FragmentTrackDetailBinding(
            ConstraintLayout root,
            ConstraintLayout animationParent,
            LottieAnimationView animationView,
            RelativeLayout backArrowParent,
            Button btnEdit,
            Button btnGood,
            Button btnNotReally,
            Button btnShare,
            TextView caloriesLabel,
            TextView caloriesTw,
            TextView dateTw,
            TextView distanceTw,
            TextView endTimeTw,
            ConstraintLayout feedbackParent,
            ImageView filterIcon,
            TextView filterTitle,
            ImageView icCalories,
            ImageView icMapTheme,
            ImageView icMinutePerKilometer,
            ImageView icSteps,
            ConstraintLayout lessTargetParent,
            RelativeLayout mapThemeParent,
            MapView mapView,
            TextView minutePerKilometerLabel,
            TextView minutePerKilometerTw,
            TextView startTimeTw,
            TextView stepsTw,
            TextView timeTw) {
        // Each assignment stores a reference to the caller's view, so changes made through these
        // fields act on the views shown on screen.
        this.root = root;
        this.animationParent = animationParent;
        this.animationView = animationView;
        this.backArrowParent = backArrowParent;
        this.btnEdit = btnEdit;
        this.btnGood = btnGood;
        this.btnNotReally = btnNotReally;
        this.btnShare = btnShare;
        this.caloriesLabel = caloriesLabel;
        this.caloriesTw = caloriesTw;
        this.dateTw = dateTw;
        this.distanceTw = distanceTw;
        this.endTimeTw = endTimeTw;
        this.feedbackParent = feedbackParent;
        this.filterIcon = filterIcon;
        this.filterTitle = filterTitle;
        this.icCalories = icCalories;
        this.icMapTheme = icMapTheme;
        this.icMinutePerKilometer = icMinutePerKilometer;
        this.icSteps = icSteps;
        this.lessTargetParent = lessTargetParent;
        this.mapThemeParent = mapThemeParent;
        this.mapView = mapView;
        this.minutePerKilometerLabel = minutePerKilometerLabel;
        this.minutePerKilometerTw = minutePerKilometerTw;
        this.startTimeTw = startTimeTw;
        this.stepsTw = stepsTw;
        this.timeTw = timeTw;
    }
}
