/*
 * Function1 click action that requires a non-null View and then dismisses the captured Dialog,
 * returning Unit.
 */
package ui.instruction.listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DismissDialogAction extends Lambda implements Function1 {

    public final Dialog dialog;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");

        // The view is only null-checked; the dialog is dismissed whichever view was clicked.
        dialog.dismiss();

        return Unit.INSTANCE;

    }

    public DismissDialogAction(Dialog dialog1) {
        super(1);

        dialog = dialog1;
    }
}
