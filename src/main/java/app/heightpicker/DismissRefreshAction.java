package app.heightpicker;

import android.view.View;

import app.callbacks.RefreshCallback;

/**
 * Click handler that closes the sheet first and then asks the callback to refresh.
 */
public final class DismissRefreshAction extends md.j_2 implements ld.l_2 {
    public final com.google.android.material.bottomsheet.a_2 sheet;
    public final RefreshCallback refresher;

    @Override
    public final Object m(Object obj) {
        j3.s_2.f((View) obj, "it");
        this.sheet.dismiss();
        this.refresher.refresh();
        return bd.j_2.a;
    }

    public DismissRefreshAction(com.google.android.material.bottomsheet.a_2 bottomSheetDialog, RefreshCallback refreshCallback) {
        super(1);
        this.sheet = bottomSheetDialog;
        this.refresher = refreshCallback;
    }
}
