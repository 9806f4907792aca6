/*
 * Holds seven references set by the first constructor; the no-argument constructor fills only
 * anchor and entries with new g_2 instances and leaves the rest null.
 */
package app.screen;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import r.g_2;

public final class TabsHolder {
    public final Object anchor, entries;
    /**
     * These five fields are not final and stay null after the no-argument constructor; anchor and
     * entries are final.
     */
    public Object navigator, root, container, overlay, content;

    public TabsHolder (
            final ConstraintLayout root,
            final FrameLayout container,
            final NavigationViews navigator,
            final View anchor,
            final FrameLayout overlay,
            final ConstraintLayout content,
            final ViewPager2 entries
    ) {
        this.root = root;
        this.container = container;
        this.navigator = navigator;
        this.anchor = anchor;
        this.overlay = overlay;
        this.content = content;
        this.entries = entries;
    }
    public TabsHolder() {
        anchor = new g_2<>();
        entries = new g_2<>();
    }
}
