/*
 * Implements a one-argument callback that closes the bottom sheet passed to its constructor and
 * returns Unit; whatever argument it is given is not used.
 */
package app.heightpicker;

import app.functions.Function1;
import app.lang.Unit;
import app.runtime.LambdaBase;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissAction extends LambdaBase implements Function1 {
    public final BottomSheetDialog sheet;

    public BottomSheetDismissAction(BottomSheetDialog sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object obj) {
        this.sheet.dismiss();
        return Unit.INSTANCE;
    }
}
