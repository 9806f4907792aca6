package app.heightpicker;

import android.app.Activity;
import android.content.Context;

import app.functions.Function1;
import app.lang.Unit;
import app.runtime.LambdaBase;
import app.screen.FilterBottomSheetBinding;
import app.settings.TrackerSettings;

import com.google.android.material.bottomsheet.a_2;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/**
 * Handles the filter sheet's confirm button, either saving the typed value or showing a message
 * chosen by mode.
 */
public final class FilterConfirmClickListener extends LambdaBase implements Function1 {
    public final FilterBottomSheetBinding binding;
    public final TrackerSettings trackerSettings;
    public final a_2 sheet;
    public final int mode;
    public final Activity context;

    public FilterConfirmClickListener(FilterBottomSheetBinding binding, TrackerSettings trackerSettings, a_2 sheet, int mode, Activity context) {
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
        // Empty text never reaches the parser; it shows the empty message for the current mode
        // instead.
        boolean hasText = text.length() > 0;
        if (hasText) {
            // The text is parsed and saved only while isInvalid is false. Every message path
            // leaves the sheet open so the value can be corrected.
            if (!PickerSettingsState.isInvalid) {
                this.trackerSettings.saveFilterValue(Double.parseDouble(this.binding.currentFilterValue.getText().toString()));
                this.sheet.dismiss();
            } else if (this.mode == 0) {
                Context context = this.context;
                String string = context.getResources().getString(R.string.invalid_distance_message);
                MessageUtils.showMessage(context, string);
            } else {
                Context context = this.context;
                String string = context.getResources().getString(R.string.invalid_calories_message);
                MessageUtils.showMessage(context, string);
            }
        } else if (this.mode == 0) {
            Context context = this.context;
            String string = context.getResources().getString(R.string.empty_distance_message);
            MessageUtils.showMessage(context, string);
        } else {
            Context context = this.context;
            String string = context.getResources().getString(R.string.empty_calories_message);
            MessageUtils.showMessage(context, string);
        }
        return Unit.INSTANCE;
    }
}
