/*
 * Adds the weight field's text watcher when the field gains focus and removes it when focus is
 * lost, so only edits made while focused reach it. The watcher lives in a shared ObjectRef that is
 * read at each focus change, so it can be assigned after this listener is created.
 */
package app.heightpicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class WeightFocusListener implements View.OnFocusChangeListener {
    public final EditText weightView;
    public final Ref.ObjectRef weightWatcher;

    public WeightFocusListener(EditText editText, Ref.ObjectRef objectRef) {
        this.weightView = editText;
        this.weightWatcher = objectRef;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        TextView textView = this.weightView;
        Ref.ObjectRef objectRef = this.weightWatcher;
        Intrinsics.checkNotNullParameter(textView, "$etWeight");
        Intrinsics.checkNotNullParameter(objectRef, "$etWeightWatcher");
        if (z) {
            textView.addTextChangedListener((TextWatcher) objectRef.element);
        } else {
            textView.removeTextChangedListener((TextWatcher) objectRef.element);
        }
    }
}
