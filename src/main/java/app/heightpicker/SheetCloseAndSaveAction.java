/*
 * Implements a one-argument callback that dismisses the captured bottom sheet and then calls
 * save() on the captured SettingsSaver, ignoring its argument and returning Unit.
 */
package app.heightpicker;

import app.functions.Function1;
import app.lang.Unit;
import app.runtime.LambdaBase;
import app.settings.SettingsSaver;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetCloseAndSaveAction extends LambdaBase implements Function1 {
    public final BottomSheetDialog sheet;
    public final SettingsSaver saver;

    public SheetCloseAndSaveAction(BottomSheetDialog sheet, SettingsSaver saver) {
        super(1);
        this.sheet = sheet;
        this.saver = saver;
    }

    @Override
    public final Object invoke(Object obj) {
        // The sheet is closed before saving, so an exception thrown by save() does not keep it
        // open.
        this.sheet.dismiss();
        this.saver.save();
        return Unit.INSTANCE;
    }
}
