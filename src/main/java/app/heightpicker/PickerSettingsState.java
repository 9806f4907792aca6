package app.heightpicker;

/** The target value being edited in the tracking filter sheet, and whether its text is refused. */
public final class PickerSettingsState {
    public static double filterValue;
    public static boolean inputInvalid;
}
