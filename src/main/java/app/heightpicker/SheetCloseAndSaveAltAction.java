/*
 * Works like SheetCloseAndSaveAction, except that after dismissing the sheet it calls the saver's
 * saveAlt() method instead of save().
 */
package app.heightpicker;

import app.functions.Function1;
import app.lang.Unit;
import app.runtime.LambdaBase;
import app.settings.SettingsSaver;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetCloseAndSaveAltAction extends LambdaBase implements Function1 {
    public final BottomSheetDialog sheet;
    public final SettingsSaver saver;

    public SheetCloseAndSaveAltAction(BottomSheetDialog sheet, SettingsSaver saver) {
        super(1);
        this.sheet = sheet;
        this.saver = saver;
    }

    @Override
    public final Object invoke(Object obj) {
        // Dismissal comes first, so a failure in saveAlt() still leaves the sheet closed.
        this.sheet.dismiss();
        this.saver.saveAlt();
        return Unit.INSTANCE;
    }
}
