/*
 * Click handler for a bottom sheet's confirm view: it passes the current integer selection and
 * string value to the NameSaver, then dismisses the sheet. The two Ref holders are shared with the
 * code that built this action, so their contents are read at click time, not when the action is
 * created.
 */
package app.heightpicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import android.view.View;

import app.callbacks.NameSaver;

public final class ApplyNameAction extends Lambda implements Function1 {
    public final NameSaver saver;
    public final Ref.IntRef selection;
    public final Ref.ObjectRef<String> nameValue;
    public final BottomSheetDialog sheet;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.saver.save(this.selection.element, this.nameValue.element);
        this.sheet.dismiss();
        return Unit.INSTANCE;
    }

    public ApplyNameAction(NameSaver nameSaver, Ref.IntRef intRef, Ref.ObjectRef<String> objectRef, BottomSheetDialog bottomSheetDialog) {
        super(1);
        this.saver = nameSaver;
        this.selection = intRef;
        this.nameValue = objectRef;
        this.sheet = bottomSheetDialog;
    }
}
