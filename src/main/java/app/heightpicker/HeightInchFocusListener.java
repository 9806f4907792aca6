package app.heightpicker;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Attaches the watcher only while the field has focus. It is read from heightInchWatcher on every
 * change, so a later assignment is used.
 */
public final class HeightInchFocusListener implements View.OnFocusChangeListener {
    public final EditText heightInchView;
    public final md.p heightInchWatcher;

    public HeightInchFocusListener(EditText editText, md.p objectRef) {
        this.heightInchView = editText;
        this.heightInchWatcher = objectRef;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        TextView textView = this.heightInchView;
        md.p objectRef = this.heightInchWatcher;
        j3.s_2.f(textView, "$etHeightInch");
        j3.s_2.f(objectRef, "$etHeightInchWatcher");
        if (z) {
            textView.addTextChangedListener((TextWatcher) objectRef.x);
        } else {
            textView.removeTextChangedListener((TextWatcher) objectRef.x);
        }
    }
}
