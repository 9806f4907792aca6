/*
 * Step-down button handler for the filter value sheet. It lowers the shared
 * PickerSettingsState.filterValue by one step and writes the new value to the binding's text view
 * with one decimal. Mode 0 steps by 0.1 and mode 1 steps by 5; any other mode leaves the value
 * unchanged.
 */
package app.heightpicker;

import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.screen.SelectedTrackFilterEditValueDialogBinding;

import java.util.Arrays;
import java.util.Locale;

public final class FilterDecreaseAction extends Lambda implements Function1 {
    public final int mode;
    public final SelectedTrackFilterEditValueDialogBinding binding;

    public FilterDecreaseAction(int mode, SelectedTrackFilterEditValueDialogBinding binding) {
        super(1);
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The value is lowered only while it is above 0.1; for example, 0.3 becomes 0.2,
                // and a value already at 0.1 stays put.
                if (PickerSettingsState.filterValue > 0.1d) {
                    PickerSettingsState.filterValue -= 0.1d;
                    TextView textView = this.binding.currentFilterValue;
                    // Repeated 0.1 steps pick up floating-point drift, such as
                    // 0.19999999999999998, and the "%.1f" rounding hides it in the label as 0.2.
                    String format = String.format(Locale.ENGLISH, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(PickerSettingsState.filterValue)}, 1));
                    textView.setText(format);
                    break;
                }
                break;
            case 1:
                // The guard is strict, so 10.0 steps to 5.0 but 5.0 itself does not go down to 0.
                if (PickerSettingsState.filterValue > 5.0d) {
                    PickerSettingsState.filterValue -= 5;
                    TextView valueView = this.binding.currentFilterValue;
                    String formatted = String.format(Locale.ENGLISH, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(PickerSettingsState.filterValue)}, 1));
                    valueView.setText(formatted);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
