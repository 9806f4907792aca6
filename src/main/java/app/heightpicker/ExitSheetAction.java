package app.heightpicker;

import android.view.View;

/**
 * Click handler that only dismisses the sheet. The clicked view is not otherwise used.
 */
public final class ExitSheetAction extends md.j_2 implements ld.l_2 {
    public final com.google.android.material.bottomsheet.a_2 sheet;

    @Override
    public final Object m(Object obj) {
        j3.s_2.f((View) obj, "it");
        this.sheet.dismiss();
        return bd.j_2.a;
    }

    public ExitSheetAction(com.google.android.material.bottomsheet.a_2 bottomSheetDialog) {
        super(1);
        this.sheet = bottomSheetDialog;
    }
}
