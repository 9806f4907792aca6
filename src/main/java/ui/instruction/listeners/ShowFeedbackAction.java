/*
 * Click action that opens a new FeedbackFragment over the captured InstructionFragment, returning
 * Unit.
 */
package ui.instruction.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.step.ui.instruction.InstructionFragment;
import com.example.step.ui.tracking.feedback.FeedbackFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowFeedbackAction extends Lambda implements Function1 {

    public final InstructionFragment fragment;

    public ShowFeedbackAction(InstructionFragment instructionFragment) {
        super(1);
        fragment = instructionFragment;

    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");

        // Compiles because InstructionFragment is a FragmentActivity, which provides
        // getSupportFragmentManager.
        FragmentActivity fragment1 = fragment;
        int i = InstructionFragment.$stable;
        // Throws NullPointerException when the action was built with null, before any dialog is
        // created.
        Objects.requireNonNull(fragment1);
        // A new FeedbackFragment is created on each click, all shown under the same tag.
        new FeedbackFragment().show(fragment1.getSupportFragmentManager(), "feedbackFragment");

        return Unit.INSTANCE;
    }
}
