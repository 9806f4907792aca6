/*
 * Confirm handler for the track-filter value sheet. If the text field has text and the shared
 * PickerSettingsState.inputInvalid flag is false, it parses the text as a double, hands it to the
 * tracking fragment and closes the sheet. Otherwise it shows an error message and leaves the sheet
 * open. The mode picks between the distance messages and the calories messages.
 */
package app.heightpicker;

import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.screen.SelectedTrackFilterEditValueDialogBinding;
import com.example.step.ui.tracking.TrackingFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class FilterConfirmClickListener extends Lambda implements Function1 {
    public final SelectedTrackFilterEditValueDialogBinding binding;
    public final TrackingFragment trackerSettings;
    public final BottomSheetDialog sheet;
    /**
     * 0 selects the distance messages; any other value selects the calories messages.
     */
    public final int mode;
    public final Activity context;

    public FilterConfirmClickListener(SelectedTrackFilterEditValueDialogBinding binding, TrackingFragment trackerSettings, BottomSheetDialog sheet, int mode, Activity context) {
        super(1);
        this.binding = binding;
        this.trackerSettings = trackerSettings;
        this.sheet = sheet;
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        CharSequence text = this.binding.currentFilterValue.getText();
        // An empty field is checked first, so the empty-value message wins over the invalid-value
        // message.
        boolean hasText = text.length() > 0;
        if (hasText) {
            // The validity flag is shared state set outside this class; this handler only reads
            // it.
            if (!PickerSettingsState.inputInvalid) {
                // The text is read again here instead of reusing the earlier value, and it is
                // parsed only on this valid path.
                this.trackerSettings.saveFilterValue(Double.parseDouble(this.binding.currentFilterValue.getText().toString()));
                this.sheet.dismiss();
            } else if (this.mode == 0) {
                Context context = this.context;
                String string = context.getResources().getString(R.string.invalid_distance_message);
                ViewUtils.showMessage(context, string);
            } else {
                Context context = this.context;
                String string = context.getResources().getString(R.string.invalid_calories_message);
                ViewUtils.showMessage(context, string);
            }
        } else if (this.mode == 0) {
            Context context = this.context;
            String string = context.getResources().getString(R.string.empty_distance_message);
            ViewUtils.showMessage(context, string);
        } else {
            Context context = this.context;
            String string = context.getResources().getString(R.string.empty_calories_message);
            ViewUtils.showMessage(context, string);
        }
        return Unit.INSTANCE;
    }
}
