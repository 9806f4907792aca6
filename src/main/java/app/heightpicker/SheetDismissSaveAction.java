/*
 * Click action that dismisses the held bottom sheet and then calls the SheetCallback's onSave, in
 * that order. The argument must be a non-null View, and the result is Unit, as Kotlin's
 * one-argument function type requires.
 */
package app.heightpicker;

import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import callbacks.SheetCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SheetDismissSaveAction extends Lambda implements Function1 {

    public final BottomSheetDialog sheet;
    public final SheetCallback callback;

    public SheetDismissSaveAction(BottomSheetDialog sheet, SheetCallback callback) {
        super(1);
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        sheet.dismiss();
        callback.onSave();
        return Unit.INSTANCE;
    }
}
