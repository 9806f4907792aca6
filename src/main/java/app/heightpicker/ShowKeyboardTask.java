/*
 * Runnable that opens the soft keyboard for the filter value field of a sheet binding and then
 * puts the cursor at the end of its text, so typing extends the current value. A null activity or
 * binding makes the Kotlin parameter checks throw before the keyboard is shown.
 */
package app.heightpicker;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import app.screen.SelectedTrackFilterEditValueDialogBinding;

public final class ShowKeyboardTask implements Runnable {
    public final Activity context;
    public final SelectedTrackFilterEditValueDialogBinding binding;

    public ShowKeyboardTask(Activity activity, SelectedTrackFilterEditValueDialogBinding cmSheetBinding) {
        this.context = activity;
        this.binding = cmSheetBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.context;
        SelectedTrackFilterEditValueDialogBinding cmSheetBinding = this.binding;
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(cmSheetBinding, "$bindingBtm");
        Intrinsics.checkNotNullExpressionValue(cmSheetBinding.currentFilterValue, "bindingBtm.currentFilterValue");
        ViewUtils.showKeyboard(activity, cmSheetBinding.currentFilterValue);
        cmSheetBinding.currentFilterValue.setSelection(cmSheetBinding.currentFilterValue.getText().length());
    }
}
