package app.heightpicker;

import android.app.Activity;

import app.screen.CmSheetBinding;

/**
 * Opens the keyboard for currentFilterValue and puts the caret after its text, so typing appends
 * to it.
 */
public final class ShowKeyboardTask implements Runnable {
    public final Activity context;
    public final CmSheetBinding binding;

    public ShowKeyboardTask(Activity activity, CmSheetBinding cmSheetBinding) {
        this.context = activity;
        this.binding = cmSheetBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.context;
        CmSheetBinding cmSheetBinding = this.binding;
        j3.s_2.f(activity, "$context");
        j3.s_2.f(cmSheetBinding, "$bindingBtm");
        j3.s_2.e(cmSheetBinding.currentFilterValue, "bindingBtm.currentFilterValue");
        CommonFunctions.showKeyboard(activity, cmSheetBinding.currentFilterValue);
        cmSheetBinding.currentFilterValue.setSelection(cmSheetBinding.currentFilterValue.getText().length());
    }
}
