/*
 * Keeps twenty-one final view references, all assigned once in the constructor. They are grouped
 * by role into footer, side and content layouts, three pagers, five texts, images, progress bars,
 * a scroll view and a card.
 */
package app.screen;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.step.achievments.util.CustomProgressBar;

/**
 * Container of ready view references.
 */
public final class ScreenBindings {
    /**
     * With root there are four ConstraintLayouts; the constructor takes them in the order root,
     * contentLayout, sideLayout, footerLayout.
     */
    public final ConstraintLayout footerLayout, sideLayout, contentLayout;
    public final ViewPager2 footerPager, sidePager, mainPager;
    public final TextView title, subtitle, date, count, status;
    public final ImageView icon, image;
    public final FrameLayout frame;
    public final CustomProgressBar customProgress;
    /**
     * There are three ProgressBar fields plus customProgress; loadingBar is the fourth parameter,
     * sideBar the eleventh and tertiaryBar the fourteenth.
     */
    public final ProgressBar loadingBar, sideBar, tertiaryBar;
    public final NestedScrollView scroll;
    public final CardView card;
    public final ConstraintLayout root;

    /**
     * The parameters are positional and many share a type, such as five TextViews in a row, so a
     * swapped pair still compiles but binds the wrong view. image also comes before icon here,
     * unlike in the field declaration.
     */
    public ScreenBindings(
            final ConstraintLayout root,
            final CardView card,
            final CustomProgressBar customProgress,
            final ProgressBar loadingBar,
            final ConstraintLayout contentLayout,
            final ViewPager2 mainPager,
            final FrameLayout frame,
            final ImageView image,
            final ImageView icon,
            final NestedScrollView scroll,
            final ProgressBar sideBar,
            final ConstraintLayout sideLayout,
            final ViewPager2 sidePager,
            final ProgressBar tertiaryBar,
            final ConstraintLayout footerLayout,
            final ViewPager2 footerPager,
            final TextView title,
            final TextView subtitle,
            final TextView date,
            final TextView count,
            final TextView status
    ) {
        this.root = root;
        this.card = card;
        this.customProgress = customProgress;
        this.loadingBar = loadingBar;
        this.contentLayout = contentLayout;
        this.mainPager = mainPager;
        this.frame = frame;
        this.image = image;
        this.icon = icon;
        this.scroll = scroll;
        this.sideBar = sideBar;
        this.sideLayout = sideLayout;
        this.sidePager = sidePager;
        this.tertiaryBar = tertiaryBar;
        this.footerLayout = footerLayout;
        this.footerPager = footerPager;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.count = count;
        this.status = status;
    }
}
