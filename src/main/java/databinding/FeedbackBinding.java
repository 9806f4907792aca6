/*
 * Holds the views of the feedback dialog. It has no inflate method and performs no lookup. The
 * caller finds all seven views and passes them to the public constructor, which only stores them.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of feedback_dialog. */
public final class FeedbackBinding {
    public final ScrollView root;
    public final Button btnSendFeedback;
    public final EditText etFeedback;
    public final ImageView imageView14;
    public final RecyclerView rvOptions;
    public final ScrollView scrollView;
    public final TextView textView24;

    /**
     * root and scrollView are both ScrollView, and nothing here stops the caller from passing the
     * same object for both.
     */
    public FeedbackBinding(ScrollView root, Button btnSendFeedback, EditText etFeedback, ImageView imageView14,
                           RecyclerView rvOptions, ScrollView scrollView, TextView textView24) {
        this.root = root;
        this.btnSendFeedback = btnSendFeedback;
        this.etFeedback = etFeedback;
        this.imageView14 = imageView14;
        this.rvOptions = rvOptions;
        this.scrollView = scrollView;
        this.textView24 = textView24;
    }
}
