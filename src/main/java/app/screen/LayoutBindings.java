/*
 * Holds the views of one of two screen layouts in a single object, so callers can pass either
 * layout's views through the same type. Each constructor fills every field and records in
 * layoutType which layout it came from: 1 for the constraint layout with a map and guidelines, 0
 * for the scrolling layout with an animation and a bar chart. Fields are typed only as narrowly as
 * both layouts allow, so the same field can hold different widget classes. Code must read
 * layoutType before casting a field to a concrete widget.
 */
package app.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.example.step.widget.RoundedBarChart;
import com.google.android.gms.maps.MapView;

public final class LayoutBindings {
    /**
     * Set only by the constructors, 1 by the one taking a ConstraintLayout first and 0 by the one
     * taking a ScrollView first, and never changed afterwards.
     */
    public final int layoutType;

    /**
     * Holds a Button when layoutType is 1 and a ScrollView when it is 0, which is why it is typed
     * as a plain View.
     */
    public final View scrollView;

    /**
     * Holds a Guideline in layout 1 and a LottieAnimationView in layout 0; secondView likewise
     * holds a Guideline or a RoundedBarChart.
     */
    public final View firstView;

    public final View secondView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView footerView;

    /**
     * Holds a MapView in layout 1 but a constraint Group in layout 0, so map calls are valid only
     * after checking layoutType.
     */
    public final View overlay;

    public final ConstraintLayout container;

    public final LinearLayout rowLayout;

    public final ConstraintLayout panelLayout;

    public final View divider;

    public final ImageView iconView;

    /**
     * Holds a RelativeLayout in layout 1 and a FrameLayout in layout 0; both are ViewGroups, so
     * adding children works for either.
     */
    public final ViewGroup leftFrame;

    /**
     * Holds a constraint Barrier in layout 1 and a FrameLayout in layout 0, so only View methods
     * are common to both.
     */
    public final View rightFrame;

    public final ImageView badgeView;

    public final LinearLayout actionsLayout;

    /**
     * Holds a CardView in layout 1 and a LinearLayout in layout 0.
     */
    public final ViewGroup detailsLayout;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    /**
     * The four value fields hold ImageViews in layout 1 and TextViews in layout 0, so setting text
     * on them is valid only when layoutType is 0.
     */
    public final View valueOne;

    public final View valueTwo;

    public final View valueThree;

    public final View valueFour;

    /**
     * Builds the layout 1 set. The parameter order differs from the field order, so arguments must
     * follow this signature, not the field list.
     */
    public LayoutBindings(ConstraintLayout container,
                     Button scrollView,
                     TextView titleView,
                     View divider,
                     ImageView iconView,
                     TextView subtitleView,
                     TextView footerView,
                     Guideline firstView,
                     Guideline secondView,
                     ImageView badgeView,
                     ImageView valueOne,
                     ImageView valueTwo,
                     ImageView valueThree,
                     ImageView valueFour,
                     MapView overlay,
                     CardView detailsLayout,
                     RelativeLayout leftFrame,
                     LinearLayout rowLayout,
                     TextView labelOne,
                     ConstraintLayout panelLayout,
                     Barrier rightFrame,
                     TextView labelTwo,
                     LinearLayout actionsLayout,
                     TextView labelThree) {
        this.layoutType = 1;
        this.container = container;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.divider = divider;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.badgeView = badgeView;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.overlay = overlay;
        this.detailsLayout = detailsLayout;
        this.leftFrame = leftFrame;
        this.rowLayout = rowLayout;
        this.labelOne = labelOne;
        this.panelLayout = panelLayout;
        this.rightFrame = rightFrame;
        this.labelTwo = labelTwo;
        this.actionsLayout = actionsLayout;
        this.labelThree = labelThree;
    }

    public LayoutBindings(ScrollView scrollView,
                     LottieAnimationView firstView,
                     RoundedBarChart secondView,
                     TextView titleView,
                     TextView subtitleView,
                     TextView footerView,
                     Group overlay,
                     ConstraintLayout container,
                     LinearLayout rowLayout,
                     ConstraintLayout panelLayout,
                     View divider,
                     ImageView iconView,
                     FrameLayout leftFrame,
                     FrameLayout rightFrame,
                     ImageView badgeView,
                     LinearLayout actionsLayout,
                     LinearLayout detailsLayout,
                     TextView labelOne,
                     TextView labelTwo,
                     TextView labelThree,
                     TextView valueOne,
                     TextView valueTwo,
                     TextView valueThree,
                     TextView valueFour) {
        // Marks the scrolling layout; every field takes the parameter of the same name.
        this.layoutType = 0;
        this.scrollView = scrollView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.overlay = overlay;
        this.container = container;
        this.rowLayout = rowLayout;
        this.panelLayout = panelLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.badgeView = badgeView;
        this.actionsLayout = actionsLayout;
        this.detailsLayout = detailsLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
    }
}
