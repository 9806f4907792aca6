/*
 * Reacts to a radio choice in a feedback dialog. Two of the choices hide the second pane, show the
 * panel divider and report feedback through InstructionFragment.reportFeedback with different
 * flags. The third closes the dialog and opens FeedbackFragment. Any other checked id does
 * nothing.
 */
package ui.instruction.listeners;

import android.app.Dialog;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.step.ui.instruction.InstructionFragment;
import com.example.step.ui.tracking.feedback.FeedbackFragment;

import kotlin.jvm.internal.Intrinsics;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import screen.InstructionBinding;
import app.screen.PanelViews;
import app.screen.TwoPaneViews;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * The binding, fragment, name and dialog are all captured at construction, and each is
     * null-checked on every callback.
     */
    public final InstructionBinding binding;
    public final InstructionFragment fragment;
    public final String name;
    public final Dialog dialog;

    public RadioCheckListener(InstructionBinding binding, InstructionFragment fragment, String name, Dialog dialog) {
        this.binding = binding;
        this.fragment = fragment;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        InstructionBinding $this$onRadioBtnClick = binding;
        InstructionFragment fragment = this.fragment;

        String name = this.name;
        Dialog dialog = this.dialog;

        int i = InstructionFragment.$stable;

        // Any null captured value throws here, before any view is changed.
        Intrinsics.checkNotNullParameter($this$onRadioBtnClick, "$binding");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");

        switch (checkedId) {
            case R.id.rb_does_not_work:
                TwoPaneViews twoPaneViews = (TwoPaneViews) $this$onRadioBtnClick.twoPaneViews;
                // 8 is View.GONE, so the second pane is removed from the layout.
                twoPaneViews.second.setVisibility(8);
                PanelViews panelViews = (PanelViews) $this$onRadioBtnClick.panelViews;
                ConstraintLayout constraintLayout = (ConstraintLayout) panelViews.divider;
                // 0 is View.VISIBLE.
                constraintLayout.setVisibility(0);
                // Only the third boolean is set for this choice. The hard-to-understand branch
                // below sets only the second one.
                InstructionFragment.reportFeedback(fragment, false, false, true, name, 3);
                break;

            case R.id.rb_hard_to_understand:
                TwoPaneViews twoPaneViews2 = (TwoPaneViews) $this$onRadioBtnClick.twoPaneViews;
                twoPaneViews2.second.setVisibility(8);
                PanelViews panelViews2 = (PanelViews) $this$onRadioBtnClick.panelViews;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) panelViews2.divider;
                constraintLayout2.setVisibility(0);
                // Same view changes as above; only the flags and the trailing number passed to
                // reportFeedback differ.
                InstructionFragment.reportFeedback(fragment, false, true, false, name, 5);
                break;

            case R.id.rb_others:
                // The dialog is closed before the fragment is shown under the tag
                // "feedbackFragment" in the activity's support fragment manager.
                dialog.dismiss();

                new FeedbackFragment().show(fragment.getSupportFragmentManager(), "feedbackFragment");
                break;

        }
    }
}
