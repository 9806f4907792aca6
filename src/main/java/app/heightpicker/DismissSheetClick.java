/*
 * Function object bound to one BottomSheetDialog; each invoke calls dismiss on that dialog and
 * returns Unit.
 */
package app.heightpicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

/**
 * Closes the bottom sheet on click; the clicked view is only passed to Intrinsics.checkNotNullParameter.
 */
public final class DismissSheetClick extends Lambda implements Function1 {
    public final BottomSheetDialog $dialog;

    public DismissSheetClick(BottomSheetDialog dialog) {
        super(1);
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument fails at the cast and a null one fails the check, so dismiss is
        // reached only for a non-null View.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }
}
