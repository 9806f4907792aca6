/*
 * Adapts a no-argument function to Android's dialog dismiss listener: on every dismiss of a dialog
 * it is attached to, it invokes the stored function and ignores which dialog fired.
 */
package app.heightpicker;

import android.content.DialogInterface;

import app.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Function0 onDialogDismiss;

    public DismissListener(Function0 onDialogDismiss) {
        this.onDialogDismiss = onDialogDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0 onDialogDismiss = this.onDialogDismiss;
        onDialogDismiss.invoke();
    }
}
