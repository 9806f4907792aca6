/*
 * One-argument function that ignores its argument, dismisses the captured bottom sheet and returns
 * Unit; the sound sheet uses it as its cancel action.
 */
package app.waterreminder.sheet;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SheetDismissClickListener extends Lambda implements Function1 {

    public final BottomSheetDialog sheet;

    public SheetDismissClickListener(BottomSheetDialog sheet) { super(1); this.sheet = sheet; }

    @Override
    public final Object invoke(Object p1) {
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
