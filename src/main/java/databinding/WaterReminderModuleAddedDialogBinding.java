/*
 * Holds the root, close icon and share text of the water_reminder_module_added_dialog layout.
 * inflate inflates it with no parent and the private constructor finds both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** Binding of water_reminder_module_added_dialog. */
public final class WaterReminderModuleAddedDialogBinding {
    public final LinearLayout root;
    /**
     * Both are typed only as View, which is enough for click handling.
     */
    public final View icClose, twShare;

    private WaterReminderModuleAddedDialogBinding(LinearLayout root) {
        this.root = root;
        icClose = root.findViewById(R.id.ic_close);
        twShare = root.findViewById(R.id.tw_share);
    }

    public static WaterReminderModuleAddedDialogBinding inflate(LayoutInflater inflater) {
        return new WaterReminderModuleAddedDialogBinding((LinearLayout) inflater.inflate(R.layout.water_reminder_module_added_dialog, null, false));
    }
}
