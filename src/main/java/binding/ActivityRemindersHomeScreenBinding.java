/*
 * Holds the reminders home screen's root, its three reminder cards and the ad frame. The
 * constructor only stores them, and its parameters follow the order report card, walk card, ad
 * frame, water card, unlike the fields, so callers must match that order.
 */
package binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of activity_reminders_home_screen. */
public final class ActivityRemindersHomeScreenBinding {
    public final ConstraintLayout root, dailyReportReminderCard, dailyWalkReminderCard, waterReminderCard;
    public final FrameLayout flAd;

    public ActivityRemindersHomeScreenBinding(ConstraintLayout root, ConstraintLayout dailyReportReminderCard,
                                              ConstraintLayout dailyWalkReminderCard, FrameLayout flAd,
                                              ConstraintLayout waterReminderCard) {
        this.root = root;
        this.dailyReportReminderCard = dailyReportReminderCard;
        this.dailyWalkReminderCard = dailyWalkReminderCard;
        this.flAd = flAd;
        this.waterReminderCard = waterReminderCard;
    }
}
