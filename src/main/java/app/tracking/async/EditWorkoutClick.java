/*
 * Opens a dialog for editing a workout's distance and calories when its view is clicked. It reads
 * the two current values from the detail screen's text views, inflates edit_workout_dialog and
 * checks that every expected child view exists. It then fills both inputs and wires save to
 * UpdateDistanceClickLambda and cancel to CloseDialogClickLambda. ViewUtils.showKeyboard is posted
 * for the distance field half a second after the dialog is built. If any child view is absent, the
 * method throws instead of showing a partial dialog.
 */
package app.tracking.async;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.step.database.TrackHistory;
import com.example.step.ui.tracking.TrackDetailFragment;

import java.util.Objects;

import app.heightpicker.ViewUtils;
import app.screen.EditWorkoutDialogBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

public final class EditWorkoutClick extends Lambda implements Function1  {
    public final TrackDetailFragment fragment;

    public EditWorkoutClick(TrackDetailFragment detailFragment) {
        super(1);
        this.fragment = detailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // With no trackHistory both prefill strings stay empty, so the inputs open blank.
        TrackHistory trackHistory = this.fragment.trackHistory;
        String distanceText = "";
        String caloriesText;
        if (trackHistory != null) {
            // When isCalories is true the two labels are read crosswise: distanceText comes from
            // caloriesTw and caloriesText from distanceTw; otherwise each comes from its namesake.
            if (trackHistory.isCalories()) {
                distanceText = this.fragment.getBinding().caloriesTw.getText().toString();
                caloriesText = this.fragment.getBinding().distanceTw.getText().toString();
            } else {
                distanceText = this.fragment.getBinding().distanceTw.getText().toString();
                caloriesText = this.fragment.getBinding().caloriesTw.getText().toString();
            }
        } else {
            caloriesText = "";
        }
        TrackDetailFragment detailFragment = this.fragment;
        Objects.requireNonNull(detailFragment);
        View view = detailFragment.getLayoutInflater().inflate(R.layout.edit_workout_dialog, null, false);
        // missingId always holds the ID being looked up, so when a lookup returns null the
        // exception at the end names exactly that view.
        int missingId = R.id.btn_cancel;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (cancelButton != null) {
            missingId = R.id.btn_save;
            Button saveButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_save);
            if (saveButton != null) {
                missingId = R.id.et_calories;
                final EditText caloriesInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_calories);
                if (caloriesInput != null) {
                    missingId = R.id.et_distance;
                    final EditText distanceInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_distance);
                    if (distanceInput != null) {
                        // The five text views are only checked for presence and are not kept in
                        // the binding.
                        missingId = R.id.textView20;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.textView20)) != null) {
                            missingId = R.id.textView21;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.textView21)) != null) {
                                missingId = R.id.textView22;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.textView22)) != null) {
                                    missingId = R.id.textView23;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.textView23)) != null) {
                                        missingId = R.id.tv_height_label;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_height_label)) != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            final EditWorkoutDialogBinding binding = new EditWorkoutDialogBinding(root, cancelButton, saveButton, caloriesInput, distanceInput);
                                            // The detail screen itself serves as the Context for
                                            // the dialog.
                                            final Dialog dialog = new Dialog(detailFragment, R.style.CustomDialogStyle);
                                            // Window features must be requested before
                                            // setContentView, which is why this call comes first;
                                            // requesting one after the content is set throws.
                                            dialog.requestWindowFeature(1);
                                            dialog.setCancelable(true);
                                            dialog.setContentView(root);
                                            // The 500 ms delay posts the keyboard request to the
                                            // main thread for after the dialog appears, since
                                            // show() is only called further down in this same
                                            // call.
                                            new Handler(Looper.getMainLooper()).postDelayed(() -> ViewUtils.showKeyboard(detailFragment, distanceInput), 500);
                                            distanceInput.setText(distanceText);
                                            caloriesInput.setText(caloriesText);

                                            // Save gets the binding, dialog and screen so it can
                                            // read both inputs; cancel gets only the dialog.
                                            ViewUtils.setClickAction(saveButton, true, new UpdateDistanceClickLambda(binding, dialog, detailFragment));
                                            ViewUtils.setClickAction(cancelButton, true, new CloseDialogClickLambda(dialog));

                                            dialog.show();
                                            return Unit.INSTANCE;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
