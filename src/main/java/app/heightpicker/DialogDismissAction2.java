/*
 * Click action that only dismisses the held Dialog. The argument is cast to View and checked for
 * null, but is otherwise unused, and Unit is returned.
 */
package app.heightpicker;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissAction2 extends Lambda implements Function1 {

    public final Dialog dialog;

    public DialogDismissAction2(Dialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
