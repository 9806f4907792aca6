/*
 * Inflates one achievements pager page, a LinearLayout row, and finds its RecyclerView once.
 */
package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** Binding of achievements_row: one pager page, a row of tiles. */
public final class RowBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    private RowBinding(LinearLayout root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static RowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, adding the page is left to the caller; the cast fails unless
        // the layout's root is a LinearLayout.
        return new RowBinding((LinearLayout) inflater.inflate(R.layout.achievements_row, parent, false));
    }
}
