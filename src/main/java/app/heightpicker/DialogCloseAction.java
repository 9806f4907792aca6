/*
 * Implements a one-argument callback for a plain Android Dialog that dismisses it on invocation,
 * ignores the argument and returns Unit.
 */
package app.heightpicker;

import android.app.Dialog;

import app.functions.Function1;
import app.lang.Unit;
import app.runtime.LambdaBase;

public final class DialogCloseAction extends LambdaBase implements Function1 {
    public final Dialog dialog;

    public DialogCloseAction(Dialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
