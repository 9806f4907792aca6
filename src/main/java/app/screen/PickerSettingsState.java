/*
 * Holds the settings page's views as fields so code can reach them without searching the view tree
 * each time. The constructor only stores what it is given and finds or checks nothing, so whoever
 * builds it must pass the views in its parameter order.
 */
package app.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the settings page (fragment_setting). */
public final class PickerSettingsState {
    public final ConstraintLayout root;
    public final View divider, settingsIndicator;
    public final ImageView icBack, userAvatar;
    public final RecyclerView rcProfileSetting;
    public final TextView totalStepsTw;

    public PickerSettingsState(ConstraintLayout root, View divider, ImageView icBack, RecyclerView rcProfileSetting,
            View settingsIndicator, TextView totalStepsTw, ImageView userAvatar) {
        this.root = root;
        this.divider = divider;
        this.icBack = icBack;
        this.rcProfileSetting = rcProfileSetting;
        this.settingsIndicator = settingsIndicator;
        this.totalStepsTw = totalStepsTw;
        this.userAvatar = userAvatar;
    }
}
