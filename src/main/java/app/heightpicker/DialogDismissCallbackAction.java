/*
 * When invoked with any argument, it closes the stored dialog and then invokes the stored
 * completion function once, in that order, and returns Unit.
 */
package app.heightpicker;

import android.app.Dialog;

import app.functions.Function0;
import app.functions.Function1;
import app.lang.Unit;
import app.runtime.LambdaBase;

public final class DialogDismissCallbackAction extends LambdaBase implements Function1 {
    public final Dialog dialog;
    public final Function0<Unit> onDone;

    public DialogDismissCallbackAction(Dialog dialog, Function0<Unit> onDone) {
        super(1);
        this.dialog = dialog;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj) {
        // The dismiss comes first, so onDone never runs while this dialog is still being asked to
        // stay open.
        this.dialog.dismiss();
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
