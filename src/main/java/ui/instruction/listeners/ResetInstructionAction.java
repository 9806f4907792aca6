/*
 * Click action that swaps the instruction content for the feedback panel. It hides the content
 * view, shows the feedback root and reports feedback for the captured name with only the first
 * flag set. The three captured values are read on each call.
 */
package ui.instruction.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.step.ui.instruction.InstructionFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import screen.ContentViews;
import screen.FeedbackViews;
import screen.InstructionBinding;

import kotlin.Unit;

public final class ResetInstructionAction extends Lambda implements Function1 {

    public final InstructionBinding binding;
    public final InstructionFragment fragment;
    public final String name;

    @Override
    public final Object invoke(Object obj) {
        InstructionBinding $this$resetInstruction = binding;
        InstructionFragment fragment = this.fragment;

        String name = this.name;

        // The null check runs before any visibility change, so a null view leaves the screen
        // untouched.
        Intrinsics.checkNotNullParameter((View) obj, "it");

        ContentViews contentViews = (ContentViews) $this$resetInstruction.contentViews;
        // GONE removes the content from the layout instead of just hiding it, so the feedback root
        // can take its space.
        contentViews.getView().setVisibility(View.GONE);
        FeedbackViews feedbackViews = (FeedbackViews) $this$resetInstruction.feedbackViews;
        ConstraintLayout root = (ConstraintLayout) feedbackViews.root;
        root.setVisibility(View.VISIBLE);

        // Reporting happens after the views are swapped, so a failure here leaves the feedback
        // panel already showing.
        InstructionFragment.reportFeedback(fragment, true, false, false, name, 6);

        return Unit.INSTANCE;
    }

    public ResetInstructionAction(InstructionBinding instructionBinding, InstructionFragment instructionFragment, String str) {
        // Declares an arity of 1, which matches the single View argument of invoke.
        super(1);
        binding = instructionBinding;
        fragment = instructionFragment;
        name = str;

    }
}
