/*
 * Opens a bottom sheet for editing the tracking screen's current filter value when its view is
 * clicked. It reads the filter type and the text shown in filterValue, inflates
 * selected_track_filter_edit_value_dialog, verifies every expected child view and builds the
 * binding. The sheet is shown expanded, a keyboard task is posted, and the input is seeded with
 * the current value, whose parsed number is also written to the shared static
 * PickerSettingsState.filterValue. Listeners for cancel, save, minus and plus are then attached,
 * each built from the binding, dialog or filter type it needs. Filter type 2 opens nothing.
 */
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
import androidx.viewbinding.ViewBindings;

import com.example.step.ui.tracking.TrackingFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.heightpicker.DismissSheetClick;
import app.heightpicker.DismissSheetTap;
import app.heightpicker.FilterConfirmClickListener;
import app.heightpicker.FilterDecreaseAction;
import app.heightpicker.FilterIncreaseAction;
import app.heightpicker.PickerSettingsState;
import app.heightpicker.MinValueTextWatcher;
import app.heightpicker.ShowKeyboardTask;
import app.heightpicker.ViewUtils;
import app.screen.SelectedTrackFilterEditValueDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

/**
 * One-argument Kotlin function used as a click handler for the tracking screen; it holds the
 * screen to read its filter state and to pass on to the save listener.
 */
public final class FilterEditClick extends Lambda implements Function1 {
    public final TrackingFragment fragment;

    public FilterEditClick(TrackingFragment trackingFragment) {
        super(1); // Parameter count for invoke
        this.fragment = trackingFragment;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        TrackingFragment fragment = this.fragment;
        // For filterType 2 the whole block is skipped and the click just returns Unit; 0 takes the
        // distance branch below and any other value the calories branch.
        int type = fragment.filterType;
        if (type != 2) {
            FragmentActivity activity = fragment.requireActivity();
            int filterType = fragment.filterType;
            // The value is read as displayed text and later parsed with Double.parseDouble, so
            // text that is not a parsable number throws NumberFormatException after the sheet is
            // already shown and before any listeners are attached.
            String currentValue = fragment.getBinding().filterValue.getText().toString();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            Intrinsics.checkNotNullParameter(currentValue, "currentFilterValue");
            // Inflated with a null parent and attachToRoot false, so the root is later handed to
            // the dialog with setContentView rather than attached here.
            View view = LayoutInflater.from(activity).inflate(R.layout.selected_track_filter_edit_value_dialog, (ViewGroup) null, false);
            // missingId is advanced before each lookup, so a null result leaves it naming the
            // absent view for the exception at the end.
            int missingId = R.id.btn_cancel;
            Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_cancel);
            if (cancelButton != null) {
                missingId = R.id.btn_save;
                Button saveButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_save);
                if (saveButton != null) {
                    missingId = R.id.cancel_parent;
                    RelativeLayout cancelParent = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.cancel_parent);
                    if (cancelParent != null) {
                        missingId = R.id.currentFilterValue;
                        EditText valueInput = (EditText) ViewBindings.findChildViewById(view, R.id.currentFilterValue);
                        if (valueInput != null) {
                            // Both guidelines are checked for presence but not passed to the
                            // binding; the same holds for cancelIcon and valueContainer.
                            missingId = R.id.guideline12;
                            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline12);
                            if (startGuideline != null) {
                                missingId = R.id.guideline13;
                                Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline13);
                                if (endGuideline != null) {
                                    missingId = R.id.ic_add;
                                    ImageView addIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_add);
                                    if (addIcon != null) {
                                        missingId = R.id.ic_cancel;
                                        ImageView cancelIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_cancel);
                                        if (cancelIcon != null) {
                                            missingId = R.id.ic_minus;
                                            ImageView minusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_minus);
                                            if (minusIcon != null) {
                                                missingId = R.id.target_filter_value_linear;
                                                ConstraintLayout valueContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.target_filter_value_linear);
                                                if (valueContainer != null) {
                                                    missingId = R.id.tv_filter_label;
                                                    TextView filterLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_filter_label);
                                                    if (filterLabel != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        SelectedTrackFilterEditValueDialogBinding binding = new SelectedTrackFilterEditValueDialogBinding(root, cancelButton, saveButton, cancelParent, valueInput, addIcon, minusIcon, filterLabel);
                                                        // The sheet closes on an outside touch and dismisses
                                                        // without the slide animation.
                                                        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
                                                        dialog.setCanceledOnTouchOutside(true);
                                                        dialog.setDismissWithAnimation(false);
                                                        dialog.setContentView(root);
                                                        dialog.show();
                                                        // The state is set after show() so the sheet opens
                                                        // fully expanded rather than at its collapsed peek
                                                        // height.
                                                        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                                                        // ShowKeyboardTask gets the activity and binding and
                                                        // runs on the main thread 200 ms after the sheet is
                                                        // shown.
                                                        new Handler(Looper.getMainLooper()).postDelayed(new ShowKeyboardTask(activity, binding), 200);
                                                        // The two branches differ only in the label text;
                                                        // both seed the input, set the shared value and
                                                        // attach a MinValueTextWatcher, which receives
                                                        // filterType.
                                                        if (filterType == 0) {
                                                            // The static PickerSettingsState.filterValue is
                                                            // overwritten each time the sheet opens.
                                                            PickerSettingsState.filterValue = Double.parseDouble(currentValue);
                                                            // setText runs before the watcher is added, so
                                                            // seeding the input does not trigger it.
                                                            valueInput.setText(currentValue);
                                                            filterLabel.setText(R.string.distanceTitle);
                                                            valueInput.addTextChangedListener(new MinValueTextWatcher(valueInput, filterType, activity));
                                                        } else {
                                                            PickerSettingsState.filterValue = Double.parseDouble(currentValue);
                                                            valueInput.setText(currentValue);
                                                            filterLabel.setText(R.string.calories_title);
                                                            valueInput.addTextChangedListener(new MinValueTextWatcher(valueInput, filterType, activity));
                                                        }
                                                        // Cancel and cancelParent get listeners built only
                                                        // around the dialog; save gets binding, fragment,
                                                        // dialog, filterType and activity, so it has the
                                                        // edited input, the screen, the sheet and the type.
                                                        ViewUtils.setClickAction(cancelButton, true, new DismissSheetClick(dialog));
                                                        ViewUtils.setClickAction(cancelParent, false, new DismissSheetTap(dialog));
                                                        ViewUtils.setClickAction(saveButton, true, new FilterConfirmClickListener(binding, fragment, dialog, filterType, activity));
                                                        // Minus and plus get only the filter type and
                                                        // binding, so they reach the input through the
                                                        // binding.
                                                        ViewUtils.setClickAction(minusIcon, false, new FilterDecreaseAction(filterType, binding));
                                                        ViewUtils.setClickAction(addIcon, false, new FilterIncreaseAction(filterType, binding));
                                                        dialog.setContentView(root);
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
                }
            }
            // Reached only when a required child view was absent; getResourceName turns missingId
            // into the name shown in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Also the return for filterType 2, where nothing is shown.
        return Unit.INSTANCE;
    }
}
