/*
 * Adds the inch field's text watcher when that field gains focus and removes it when focus is
 * lost, so the watcher only sees edits made while the field is focused. The watcher comes from a
 * shared ObjectRef that is read at each change, so it can be set after construction; the input
 * type is left as it is.
 */
package app.heightpicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class HeightInchFocusListener implements View.OnFocusChangeListener {
    public final EditText heightInchView;
    public final Ref.ObjectRef heightInchWatcher;

    public HeightInchFocusListener(EditText editText, Ref.ObjectRef objectRef) {
        this.heightInchView = editText;
        this.heightInchWatcher = objectRef;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        TextView textView = this.heightInchView;
        Ref.ObjectRef objectRef = this.heightInchWatcher;
        Intrinsics.checkNotNullParameter(textView, "$etHeightInch");
        Intrinsics.checkNotNullParameter(objectRef, "$etHeightInchWatcher");
        if (z) {
            textView.addTextChangedListener((TextWatcher) objectRef.element);
        } else {
            textView.removeTextChangedListener((TextWatcher) objectRef.element);
        }
    }
}
