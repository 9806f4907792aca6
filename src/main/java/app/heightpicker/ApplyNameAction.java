package app.heightpicker;

import android.view.View;

import app.callbacks.NameSaver;

/**
 * Click handler that passes the selection and name values current at click time to the saver, then
 * dismisses the sheet.
 */
public final class ApplyNameAction extends md.j_2 implements ld.l_2 {
    public final NameSaver saver;
    public final md.o_2 selection;
    public final md.p<String> nameValue;
    public final com.google.android.material.bottomsheet.a_2 sheet;

    @Override
    public final Object m(Object obj) {
        j3.s_2.f((View) obj, "it");
        this.saver.save(this.selection.x, this.nameValue.x);
        this.sheet.dismiss();
        return bd.j_2.a;
    }

    public ApplyNameAction(NameSaver nameSaver, md.o_2 intRef, md.p<String> objectRef, com.google.android.material.bottomsheet.a_2 bottomSheetDialog) {
        super(1);
        this.saver = nameSaver;
        this.selection = intRef;
        this.nameValue = objectRef;
        this.sheet = bottomSheetDialog;
    }
}
