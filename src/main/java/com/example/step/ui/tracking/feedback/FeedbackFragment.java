/*
 * Builds a feedback bottom sheet. onCreateView inflates the layout under the app theme and looks
 * up each required child view, failing on the first one that is absent. It then schedules the
 * sheet to expand, fills a two-column grid with six preset options through FeedbackAdapter, and
 * hands the send button to SendFeedbackAction. The fragment is also the adapter's selection
 * listener, so selecting and deselecting options adds and removes strings in selectedItems.
 * binding and adapter are set only inside onCreateView, and getBinding throws if it is read before
 * that.
 */
package com.example.step.ui.tracking.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.step.model.Feedback;
import com.example.step.widget.CustomBottomSheetFragment;

import databinding.FeedbackBinding;

import feedback.FeedbackAdapter;
import feedback.SendFeedbackAction;

import java.util.ArrayList;

import listeners.FeedbackSelectionListener;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import kotlin.jvm.internal.Intrinsics;

import app.heightpicker.ViewUtils;

import androidx.viewbinding.ViewBindings;

public final class FeedbackFragment extends CustomBottomSheetFragment<FeedbackBinding> implements FeedbackSelectionListener {

    /**
     * Companion declares no members, so this shared instance carries no state.
     */
    public static final FeedbackFragment.Companion COMPANION = new FeedbackFragment.Companion();

    public static boolean sPending;

    /**
     * Assigned only after every required view has been found, and read through getBinding.
     */
    public FeedbackBinding binding;
    public FeedbackAdapter adapter;

    /**
     * Filled by onItemSelected and emptied by onItemDeselected; being a list, it keeps duplicates,
     * so selecting "a" twice and deselecting once leaves one "a".
     */
    public ArrayList<String> selectedItems = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws a NullPointerException naming "inflater" if the framework passes null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity activity = this.getActivity();
        // Cloning the inflater with a theme wrapper makes the layout resolve its theme attributes
        // against Theme_StepCounter, whatever the host activity's theme is; attachToRoot is false
        // because the fragment manager adds the returned view itself.
        View view = inflater.cloneInContext(new ContextThemeWrapper(activity, R.style.Theme_StepCounter))
                .inflate(R.layout.feedback_dialog, container, false);
        // id always holds the view currently being looked up, so the exception at the end names
        // the first view the layout lacks.
        int id = R.id.btn_send_feedback;
        Button sendButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_send_feedback);
        if (sendButton != null) {
            id = R.id.et_feedback;
            EditText feedbackText = (EditText) ViewBindings.findChildViewById(view, R.id.et_feedback);
            if (feedbackText != null) {
                id = R.id.imageView14;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView14);
                if (image != null) {
                    id = R.id.rv_options;
                    RecyclerView options = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_options);
                    if (options != null) {
                        // The inflated root itself is the ScrollView, and it is passed to the
                        // binding twice: once as root and once as a named field.
                        ScrollView scrollView = (ScrollView) view;
                        id = R.id.textView24;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.textView24);
                        if (titleView != null) {
                            this.binding = new FeedbackBinding(scrollView, sendButton, feedbackText, image, options,
                                    scrollView, titleView);

                            // The inherited expand runs 200 ms later on the main thread, after
                            // this method has returned the view.
                            Looper mainLooper = Looper.getMainLooper();
                            (new Handler(mainLooper)).postDelayed(this::expand, 200L);

                            FragmentActivity context = this.requireActivity();
                            this.adapter = new FeedbackAdapter(context, this);
                            RecyclerView optionsList = (RecyclerView) this.getBinding().rvOptions;
                            // Two spans lay the six options out as three rows of two.
                            optionsList.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
                            FeedbackAdapter optionsAdapter = this.adapter;
                            // adapter was assigned just above, so this check and the one below
                            // cannot throw here.
                            if (optionsAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            }
                            optionsList.setAdapter(optionsAdapter);
                            FeedbackAdapter feedbackAdapter = this.adapter;
                            if (feedbackAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            }
                            // Each option pairs a displayed title with a tag string and starts
                            // with false as its third argument; the order of the adds is the order
                            // in the grid.
                            ArrayList<Feedback> list = new ArrayList<>();
                            String title = this.getResources().getString(R.string.gps);
                            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.gps)");
                            String tag = getResources().getString(R.string.tag_gps);
                            Intrinsics.checkNotNullExpressionValue(tag, "resources.getString(R.string.tag_gps)");
                            list.add(new Feedback(title, tag, false));
                            title = getResources().getString(R.string.route);
                            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.route)");
                            tag = getResources().getString(R.string.tag_route);
                            Intrinsics.checkNotNullExpressionValue(tag, "resources.getString(R.string.tag_route)");
                            list.add(new Feedback(title, tag, false));
                            title = getResources().getString(R.string.duration);
                            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.duration)");
                            tag = getResources().getString(R.string.tag_duration);
                            Intrinsics.checkNotNullExpressionValue(tag, "resources.getString(R.string.tag_duration)");
                            list.add(new Feedback(title, tag, false));
                            title = getResources().getString(R.string.distance_title);
                            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.distance_title)");
                            tag = getResources().getString(R.string.tag_distance);
                            Intrinsics.checkNotNullExpressionValue(tag, "resources.getString(R.string.tag_distance)");
                            list.add(new Feedback(title, tag, false));
                            title = getResources().getString(R.string.calories_title);
                            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.calories_title)");
                            tag = getResources().getString(R.string.tag_calories);
                            Intrinsics.checkNotNullExpressionValue(tag, "resources.getString(R.string.tag_calories)");
                            list.add(new Feedback(title, tag, false));
                            title = getResources().getString(R.string.others);
                            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.others)");
                            tag = getResources().getString(R.string.tag_other);
                            Intrinsics.checkNotNullExpressionValue(tag, "resources.getString(R.string.tag_other)");
                            list.add(new Feedback(title, tag, false));
                            // The list is swapped in whole and refresh is called so the grid
                            // redraws with the new items.
                            feedbackAdapter.items = list;
                            feedbackAdapter.refresh();

                            Button sendFeedbackButton = (Button) this.getBinding().btnSendFeedback;
                            Intrinsics.checkNotNullExpressionValue(sendFeedbackButton, "binding.btnSendFeedback");
                            // The click is handled by SendFeedbackAction, which receives this
                            // fragment, with false passed as the helper's flag.
                            ViewUtils.setClickAction(sendFeedbackButton, false, new SendFeedbackAction(this));

                            ScrollView root = (ScrollView) this.getBinding().root;
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null; getResourceName turns the stored id into
        // its full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Throws an uninitialized-property exception if called before onCreateView has bound the
     * views.
     */
    public final FeedbackBinding getBinding() {
        FeedbackBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    @Override
    public final void onItemSelected(String item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.selectedItems.add(item);
    }

    @Override
    public final void onItemDeselected(String item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Removes only the first equal string; if the string is absent, the list is left
        // unchanged.
        this.selectedItems.remove(item);
    }

    public static final class Companion {
    }
}
