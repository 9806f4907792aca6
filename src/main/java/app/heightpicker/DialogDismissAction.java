/*
 * Implements a one-argument callback that first dismisses the captured dialog and then runs a
 * caller-supplied no-argument callback, returning Unit.
 */
package app.heightpicker;

import android.app.Dialog;

import app.functions.Function0;
import app.functions.Function1;
import app.lang.Unit;
import app.runtime.LambdaBase;

public final class DialogDismissAction extends LambdaBase implements Function1 {
    public final Dialog dialog;
    public final Function0<Unit> onDismissCallback;

    public DialogDismissAction(Dialog dialog, Function0<Unit> onDismissCallback) {
        super(1);
        this.dialog = dialog;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dialog.dismiss();
        // This runs after the dismiss request, so callback code can rely on the close already
        // having been asked for.
        this.onDismissCallback.invoke();
        return Unit.INSTANCE;
    }
}
