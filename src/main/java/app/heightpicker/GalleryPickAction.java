/*
 * Click action for a bottom sheet option: it casts its argument to View and rejects null,
 * dismisses the sheet first, then reports the "gallery" choice to the PickSourceCallback. It
 * returns Unit to satisfy Kotlin's Function1.
 */
package app.heightpicker;

import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import callbacks.PickSourceCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryPickAction extends Lambda implements Function1 {

    public final BottomSheetDialog sheet;
    public final PickSourceCallback callback;

    public GalleryPickAction(BottomSheetDialog sheet, PickSourceCallback callback) {
        super(1);
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        sheet.dismiss();
        callback.handleShareOption("gallery");
        return Unit.INSTANCE;
    }
}
