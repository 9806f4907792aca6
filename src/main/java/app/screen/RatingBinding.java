/*
 * Inflates the rate-us dialog's layout and finds its rating bar and later button once, at
 * construction.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;

import com.willy.ratingbar.ScaleRatingBar;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/** The views of the rate-us dialog (rating_dialog). */
public final class RatingBinding {
    public final View root, btnLater;
    public final ScaleRatingBar ratingBar;

    private RatingBinding(View root) {
        this.root = root;
        ratingBar = root.findViewById(R.id.rating_bar);
        btnLater = root.findViewById(R.id.btn_later);
    }

    public static RatingBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no container layout params until the dialog adds it.
        return new RatingBinding(inflater.inflate(R.layout.rating_dialog, null));
    }
}
