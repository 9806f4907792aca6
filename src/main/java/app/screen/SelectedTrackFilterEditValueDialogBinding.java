/*
 * Holds the views of the sheet that edits the tracking target: the value field, the plus and minus
 * icons, a label, and the save and cancel controls. The constructor stores its arguments as given
 * and finds, checks and wires nothing, so the caller must find each view and pass it in parameter
 * order.
 */
package app.screen;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the tracking target's edit sheet (selected_track_filter_edit_value_dialog). */
public final class SelectedTrackFilterEditValueDialogBinding {
    public final ConstraintLayout root;
    public final Button btnCancel, btnSave;
    public final RelativeLayout cancelParent;
    public final EditText currentFilterValue;
    public final ImageView icAdd, icMinus;
    public final TextView tvFilterLabel;

    public SelectedTrackFilterEditValueDialogBinding(ConstraintLayout root, Button btnCancel, Button btnSave,
            RelativeLayout cancelParent, EditText currentFilterValue, ImageView icAdd, ImageView icMinus, TextView tvFilterLabel) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.cancelParent = cancelParent;
        this.currentFilterValue = currentFilterValue;
        this.icAdd = icAdd;
        this.icMinus = icMinus;
        this.tvFilterLabel = tvFilterLabel;
    }
}
