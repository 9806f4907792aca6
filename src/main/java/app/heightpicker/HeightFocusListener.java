package app.heightpicker;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Attaches the watcher only while the field has focus, so text set while unfocused is not checked.
 */
public final class HeightFocusListener implements View.OnFocusChangeListener {
    public final EditText heightView;
    public final md.p heightWatcher;

    public HeightFocusListener(EditText editText, md.p objectRef) {
        this.heightView = editText;
        this.heightWatcher = objectRef;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        TextView textView = this.heightView;
        md.p objectRef = this.heightWatcher;
        j3.s_2.f(textView, "$etHeight");
        j3.s_2.f(objectRef, "$etHeightWatcher");
        if (z) {
            if (HeightValues.heightUnit == 1) {
                // 8194 allows decimal numbers in cm mode, and 2 allows whole numbers only in ft
                // mode.
                textView.setInputType(8194);
            } else {
                textView.setInputType(2);
            }
            textView.addTextChangedListener((TextWatcher) objectRef.x);
            return;
        }
        textView.removeTextChangedListener((TextWatcher) objectRef.x);
    }
}
