/*
 * Click handler that dismisses the bottom sheet it holds; Kotlin's parameter check rejects a null
 * clicked view by throwing before the dismiss call.
 */
package app.heightpicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

public final class HideSheetAction extends Lambda implements Function1 {
    public final BottomSheetDialog sheet;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.sheet.dismiss();
        return Unit.INSTANCE;
    }

    public HideSheetAction(BottomSheetDialog bottomSheetDialog) {
        super(1);
        this.sheet = bottomSheetDialog;
    }
}
