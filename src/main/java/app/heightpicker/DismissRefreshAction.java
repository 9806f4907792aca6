/*
 * Click handler that closes its bottom sheet and then asks the RefreshCallback to refresh. A null
 * clicked view makes the Kotlin parameter check throw, and then neither step runs.
 */
package app.heightpicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.callbacks.RefreshCallback;

public final class DismissRefreshAction extends Lambda implements Function1 {
    public final BottomSheetDialog sheet;
    public final RefreshCallback refresher;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.sheet.dismiss();
        this.refresher.refresh();
        return Unit.INSTANCE;
    }

    public DismissRefreshAction(BottomSheetDialog bottomSheetDialog, RefreshCallback refreshCallback) {
        super(1);
        this.sheet = bottomSheetDialog;
        this.refresher = refreshCallback;
    }
}
