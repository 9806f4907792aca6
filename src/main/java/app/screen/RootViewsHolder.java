/*
 * Holds four view references of one screen, set once in the constructor: the root
 * ConstraintLayout, a Button, an ImageView and a RecyclerView. All fields are final, so a new
 * layout needs a new instance.
 */
package app.screen;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RootViewsHolder {
    public final ConstraintLayout root;
    public final Button button;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public RootViewsHolder(
            final ConstraintLayout root,
            final Button button,
            final ImageView image,
            final RecyclerView recyclerView
    ) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.recyclerView = recyclerView;
    }
}
