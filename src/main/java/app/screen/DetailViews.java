/*
 * Holds nine view references from one screen, set once at construction, for direct field access.
 */
package app.screen;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.step.achievments.util.CustomProgressBar;

public final class DetailViews {
    public final NestedScrollView scroll;
    public final RecyclerView recycler;
    public final TextView caption;
    public final TextView text;
    public final ImageView image;
    public final ImageView badge;
    public final FrameLayout frame;
    public final CustomProgressBar customProgress;
    public final ConstraintLayout root;
    /**
     * The parameters come in a different order from the fields and are passed by position. The two
     * ImageViews (image, badge) and the two TextViews (caption, text) share types, so swapping
     * either pair still compiles but binds the wrong view.
     */
    public DetailViews(
            final ConstraintLayout root,
            final CustomProgressBar customProgress,
            final FrameLayout frame,
            final ImageView image,
            final ImageView badge,
            final NestedScrollView scroll,
            final RecyclerView recycler,
            final TextView caption,
            final TextView text
    ) {
        this.root = root;
        this.customProgress = customProgress;
        this.frame = frame;
        this.image = image;
        this.badge = badge;
        this.scroll = scroll;
        this.recycler = recycler;
        this.caption = caption;
        this.text = text;
    }
}
