/*
 * Click action whose only effect is dismissing the held BottomSheetDialog. The clicked View is
 * cast and checked for null but not used, and Unit is returned so it matches Function1.
 */
package app.heightpicker;

import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SheetOnlyDismissAction extends Lambda implements Function1 {

    public final BottomSheetDialog sheet;

    public SheetOnlyDismissAction(BottomSheetDialog sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
