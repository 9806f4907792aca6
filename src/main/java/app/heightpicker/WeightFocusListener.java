package app.heightpicker;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Attaches the watcher only while the field has focus, so text set while unfocused is not checked.
 */
public final class WeightFocusListener implements View.OnFocusChangeListener {
    public final EditText weightView;
    public final md.p weightWatcher;

    public WeightFocusListener(EditText editText, md.p objectRef) {
        this.weightView = editText;
        this.weightWatcher = objectRef;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // The watcher is read from weightWatcher on every change, so a watcher assigned after
        // construction is used.
        TextView textView = this.weightView;
        md.p objectRef = this.weightWatcher;
        j3.s_2.f(textView, "$etWeight");
        j3.s_2.f(objectRef, "$etWeightWatcher");
        if (z) {
            textView.addTextChangedListener((TextWatcher) objectRef.x);
        } else {
            textView.removeTextChangedListener((TextWatcher) objectRef.x);
        }
    }
}
