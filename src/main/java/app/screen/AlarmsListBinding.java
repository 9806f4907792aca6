/*
 * Holds the views of the daily walk alarm list exactly as the caller passes them; it neither
 * inflates nor looks anything up.
 */
package app.screen;

import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/** Binding of fragment_daily_walk_list_alarm, the daily walk alarm list. */
public final class AlarmsListBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationViewAddReminder;
    public final Button btnAddAlarm;
    public final RecyclerView fragmentListalarmsRecylerView;
    public final ImageView icBack;
    /**
     * A ConstraintLayout Group applies one visibility change to every view it references, so these
     * views are shown or hidden together.
     */
    public final Group noReminderGroup;

    /**
     * Every field is final and set only here; no argument is checked, so a null passed in stays
     * null.
     */
    public AlarmsListBinding(
            final ConstraintLayout root,
            final LottieAnimationView animationViewAddReminder,
            final Button btnAddAlarm,
            final RecyclerView fragmentListalarmsRecylerView,
            final ImageView icBack,
            final Group noReminderGroup
    ) {
        this.root = root;
        this.animationViewAddReminder = animationViewAddReminder;
        this.btnAddAlarm = btnAddAlarm;
        this.fragmentListalarmsRecylerView = fragmentListalarmsRecylerView;
        this.icBack = icBack;
        this.noReminderGroup = noReminderGroup;
    }
}
