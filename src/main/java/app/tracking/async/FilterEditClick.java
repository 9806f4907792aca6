package app.tracking.async;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.example.step.ui.tracking.TrackingFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.heightpicker.DismissSheetClick;
import app.heightpicker.DismissSheetTap;
import app.heightpicker.FilterConfirmClickListener;
import app.heightpicker.FilterDecreaseAction;
import app.heightpicker.FilterIncreaseAction;
import app.heightpicker.HeightValues;
import app.heightpicker.MinValueTextWatcher;
import app.heightpicker.ShowKeyboardTask;
import app.heightpicker.ViewUtils;
import app.screen.SelectedTrackFilterEditValueDialogBinding;

import j3.Intrinsics;
import bd.Unit;
import ld.Function1;
import md.Lambda;
import app.units.ViewBindings;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/**
 * Click handler that opens a bottom sheet for editing the current filter value. A filterType of 2
 * opens nothing.
 */
public final class FilterEditClick extends Lambda implements Function1 {
    public final TrackingFragment fragment;

    public FilterEditClick(TrackingFragment trackingFragment) {
        super(1); // Parameter count for invoke
        this.fragment = trackingFragment;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.f((View) it, "it");
        TrackingFragment fragment = this.fragment;
        int type = fragment.filterType;
        // For type 2 the click does nothing and only returns Unit.
        if (type != 2) {
            FragmentActivity activity = fragment.B0();
            int filterType = fragment.filterType;
            // This text is parsed with Double.parseDouble below, so empty or non-numeric text
            // throws NumberFormatException.
            String currentValue = fragment.getBinding().filterValue.getText().toString();
            FragmentManager childFragmentManager = fragment.L();
            Intrinsics.e(childFragmentManager, "childFragmentManager");
            Intrinsics.f(currentValue, "currentFilterValue");
            View view = LayoutInflater.from(activity).inflate(R.layout.selected_track_filter_edit_value_dialog, (ViewGroup) null, false);
            // missingId always holds the id being looked up, so the exception at the end names the
            // first view the layout lacks.
            int missingId = R.id.btn_cancel;
            Button cancelButton = (Button) ViewBindings.t(view, R.id.btn_cancel);
            if (cancelButton != null) {
                missingId = R.id.btn_save;
                Button saveButton = (Button) ViewBindings.t(view, R.id.btn_save);
                if (saveButton != null) {
                    missingId = R.id.cancel_parent;
                    RelativeLayout cancelParent = (RelativeLayout) ViewBindings.t(view, R.id.cancel_parent);
                    if (cancelParent != null) {
                        missingId = R.id.currentFilterValue;
                        EditText valueInput = (EditText) ViewBindings.t(view, R.id.currentFilterValue);
                        if (valueInput != null) {
                            missingId = R.id.guideline12;
                            Guideline startGuideline = (Guideline) ViewBindings.t(view, R.id.guideline12);
                            if (startGuideline != null) {
                                missingId = R.id.guideline13;
                                Guideline endGuideline = (Guideline) ViewBindings.t(view, R.id.guideline13);
                                if (endGuideline != null) {
                                    missingId = R.id.ic_add;
                                    ImageView addIcon = (ImageView) ViewBindings.t(view, R.id.ic_add);
                                    if (addIcon != null) {
                                        missingId = R.id.ic_cancel;
                                        ImageView cancelIcon = (ImageView) ViewBindings.t(view, R.id.ic_cancel);
                                        if (cancelIcon != null) {
                                            missingId = R.id.ic_minus;
                                            ImageView minusIcon = (ImageView) ViewBindings.t(view, R.id.ic_minus);
                                            if (minusIcon != null) {
                                                missingId = R.id.target_filter_value_linear;
                                                ConstraintLayout valueContainer = (ConstraintLayout) ViewBindings.t(view, R.id.target_filter_value_linear);
                                                if (valueContainer != null) {
                                                    missingId = R.id.tv_filter_label;
                                                    TextView filterLabel = (TextView) ViewBindings.t(view, R.id.tv_filter_label);
                                                    if (filterLabel != null) {
                                                        // The cast assumes the layout's root element is a
                                                        // ConstraintLayout.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        SelectedTrackFilterEditValueDialogBinding binding = new SelectedTrackFilterEditValueDialogBinding(root, cancelButton, saveButton, cancelParent, valueInput, addIcon, minusIcon, filterLabel);
                                                        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
                                                        dialog.setCanceledOnTouchOutside(true);
                                                        dialog.G = false;
                                                        dialog.setContentView(root);
                                                        dialog.show();
                                                        dialog.m().E(3);
                                                        // The keyboard task runs 200 ms after the sheet is
                                                        // shown, on the main looper.
                                                        new Handler(Looper.getMainLooper()).postDelayed(new ShowKeyboardTask(activity, binding), 200);
                                                        // Type 0 is labelled as distance. Every other type
                                                        // that reaches here (not 2) is labelled as calories.
                                                        if (filterType == 0) {
                                                            // The static HeightValues.currentValue is
                                                            // overwritten each time the sheet opens.
                                                            HeightValues.currentValue = Double.parseDouble(currentValue);
                                                            valueInput.setText(currentValue);
                                                            filterLabel.setText(R.string.distanceTitle);
                                                            valueInput.addTextChangedListener(new MinValueTextWatcher(valueInput, filterType, activity));
                                                        } else {
                                                            HeightValues.currentValue = Double.parseDouble(currentValue);
                                                            valueInput.setText(currentValue);
                                                            filterLabel.setText(R.string.calories_title);
                                                            valueInput.addTextChangedListener(new MinValueTextWatcher(valueInput, filterType, activity));
                                                        }
                                                        ViewUtils.setClickListener(cancelButton, true, new DismissSheetClick(dialog));
                                                        // Tapping the cancel parent dismisses the sheet just
                                                        // as the cancel button does.
                                                        ViewUtils.setClickListener(cancelParent, false, new DismissSheetTap(dialog));
                                                        // Save receives the filter type, fragment and dialog
                                                        // so it can apply the value and close the sheet.
                                                        ViewUtils.setClickListener(saveButton, true, new FilterConfirmClickListener(binding, fragment, dialog, filterType, activity));
                                                        // Minus and plus act on the same binding, keyed by
                                                        // filter type.
                                                        ViewUtils.setClickListener(minusIcon, false, new FilterDecreaseAction(filterType, binding));
                                                        ViewUtils.setClickListener(addIcon, false, new FilterIncreaseAction(filterType, binding));
                                                        dialog.setContentView(root);
                                                        dialog.show();
                                                        return Unit.a;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null. The message gives the resource name
            // of missingId.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        return Unit.a;
    }
}
