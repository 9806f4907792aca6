/*
 * Implements a one-argument callback that closes the captured bottom sheet and then runs the
 * supplied completion function; the argument is ignored and Unit is returned.
 */
package app.heightpicker;

import app.functions.Function0;
import app.functions.Function1;
import app.lang.Unit;
import app.runtime.LambdaBase;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetDismissAndCallbackAction extends LambdaBase implements Function1 {
    public final BottomSheetDialog sheet;
    public final Function0<Unit> onDone;

    public SheetDismissAndCallbackAction(BottomSheetDialog sheet, Function0<Unit> onDone) {
        super(1);
        this.sheet = sheet;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj) {
        // The completion function runs only after the dismiss call, so it can assume the sheet is
        // on its way out.
        this.sheet.dismiss();
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
