/*
 * Click action that dismisses the given Dialog and then runs the stored no-argument callback, so
 * the callback runs after the dismiss call. A null argument fails the check before either step
 * runs.
 */
package app.heightpicker;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCallbackAction extends Lambda implements Function1 {

    public final Dialog dialog;
    public final Function0<Unit> callback;

    public DialogCallbackAction(Dialog dialog, Function0<Unit> callback) {
        super(1);
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        dialog.dismiss();
        callback.invoke();
        return Unit.INSTANCE;
    }
}
