package app.heightpicker;

import android.view.View;

/**
 * Closes the bottom sheet on tap; the tapped view is only passed to j3.s_2.f.
 */
public final class DismissSheetTap extends md.j_2 implements ld.l_2 {
    public final com.google.android.material.bottomsheet.a_2 $dialog;

    public DismissSheetTap(com.google.android.material.bottomsheet.a_2 dialog) {
        super(1);
        this.$dialog = dialog;
    }

    @Override
    public final Object m(Object obj) {
        j3.s_2.f((View) obj, "it");
        this.$dialog.dismiss();
        return bd.j_2.a;
    }
}
