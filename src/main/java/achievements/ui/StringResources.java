/*
 * Sets a TextView's text from a string resource id, looked up through the context's resources.
 */
package achievements.ui;

import android.content.Context;
import android.widget.TextView;

public final class StringResources {
    public static void setTextFromResource(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }
}
