/*
 * Step-up button handler paired with FilterDecreaseAction. It raises the shared
 * PickerSettingsState.filterValue by 0.1 in mode 0 or by 5 in mode 1 and shows the result with one
 * decimal in English format.
 */
package app.heightpicker;

import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.screen.SelectedTrackFilterEditValueDialogBinding;

import java.util.Arrays;
import java.util.Locale;

public final class FilterIncreaseAction extends Lambda implements Function1 {
    public final int mode;
    public final SelectedTrackFilterEditValueDialogBinding binding;

    public FilterIncreaseAction(int mode, SelectedTrackFilterEditValueDialogBinding binding) {
        super(1);
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // No upper limit is applied; for example, 2.4 becomes 2.5 and the label shows
                // "2.5".
                PickerSettingsState.filterValue += 0.1d;
                TextView textView = this.binding.currentFilterValue;
                // Locale.ENGLISH keeps a dot as the decimal separator, so the confirm handler's
                // Double.parseDouble can read the label back.
                String format = String.format(Locale.ENGLISH, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(PickerSettingsState.filterValue)}, 1));
                textView.setText(format);
                break;
            case 1:
                // Mode 1 moves in whole steps of 5; for example, 20.0 becomes 25.0.
                PickerSettingsState.filterValue += (double) 5;
                TextView valueView = this.binding.currentFilterValue;
                String formatted = String.format(Locale.ENGLISH, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(PickerSettingsState.filterValue)}, 1));
                valueView.setText(formatted);
                break;
        }
        return Unit.INSTANCE;
    }
}
