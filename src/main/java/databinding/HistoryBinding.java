/*
 * Holds the views of the track history screen, fragment_history. It performs no inflation or
 * lookup, and the caller supplies all eight views through the public constructor, which only
 * stores them.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the track history (fragment_history). */
public final class HistoryBinding {
    public final ConstraintLayout root;
    public final Group deletionGroup, noRecordGroup;
    public final FrameLayout flAd;
    public final TextView historyNumTw;
    public final ImageView icCancel, icDelete;
    public final RecyclerView rcHistory;

    /**
     * The parameter order differs from the field order, with noRecordGroup seventh. Most mistakes
     * fail to compile because the types differ, but swapping icCancel and icDelete, or the two
     * Groups, compiles silently.
     */
    public HistoryBinding(ConstraintLayout root, Group deletionGroup, FrameLayout flAd, TextView historyNumTw,
            ImageView icCancel, ImageView icDelete, Group noRecordGroup, RecyclerView rcHistory) {
        this.root = root;
        this.deletionGroup = deletionGroup;
        this.flAd = flAd;
        this.historyNumTw = historyNumTw;
        this.icCancel = icCancel;
        this.icDelete = icDelete;
        this.noRecordGroup = noRecordGroup;
        this.rcHistory = rcHistory;
    }
}
