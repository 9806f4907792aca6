/*
 * Sets a TextView's text color from a color resource, resolved through the main activity's
 * resources.
 */
package app.main;

import android.widget.TextView;

import com.example.step.ui.mainActivity.MainActivity;

public final class TextColors {
    public static void setTextColorFromRes(MainActivity mainActivity, int resId, TextView textView) {
        textView.setTextColor(mainActivity.getResources().getColor(resId));
    }
}
