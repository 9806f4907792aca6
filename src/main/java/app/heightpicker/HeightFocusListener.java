/*
 * Attaches the height text watcher only while the height field has focus and removes it when focus
 * is lost, so text set while the field is unfocused does not reach the watcher. The watcher is
 * read from a shared ObjectRef at each focus change, so it may be assigned after this listener is
 * built.
 */
package app.heightpicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class HeightFocusListener implements View.OnFocusChangeListener {
    public final EditText heightView;
    public final Ref.ObjectRef heightWatcher;

    public HeightFocusListener(EditText editText, Ref.ObjectRef objectRef) {
        this.heightView = editText;
        this.heightWatcher = objectRef;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        TextView textView = this.heightView;
        Ref.ObjectRef objectRef = this.heightWatcher;
        Intrinsics.checkNotNullParameter(textView, "$etHeight");
        Intrinsics.checkNotNullParameter(objectRef, "$etHeightWatcher");
        if (z) {
            // In cm mode (unit 1) the field accepts decimals (input type 8194, the number class
            // with the decimal flag); otherwise it accepts only whole numbers (type 2).
            if (HeightValues.heightUnit == 1) {
                textView.setInputType(8194);
            } else {
                textView.setInputType(2);
            }
            textView.addTextChangedListener((TextWatcher) objectRef.element);
            return;
        }
        textView.removeTextChangedListener((TextWatcher) objectRef.element);
    }
}
