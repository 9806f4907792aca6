/*
 * Click action that hides the instruction content view and reveals the second pane of the two-pane
 * views. This is the reverse of what RadioCheckListener does to that pane.
 */
package ui.instruction.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import screen.ContentViews;
import screen.InstructionBinding;
import app.screen.TwoPaneViews;

import kotlin.Unit;

public final class ShowContentAction extends Lambda implements Function1 {

    public final InstructionBinding binding;

    public ShowContentAction(InstructionBinding instructionBinding) {
        // Arity 1, matching the single View argument checked in invoke.
        super(1);
        this.binding = instructionBinding;

    }

    @Override
    public final Object invoke(Object p1) {
        InstructionBinding $this$showContent = binding;
        Intrinsics.checkNotNullParameter((View) p1, "it");

        ContentViews contentViews = (ContentViews) $this$showContent.contentViews;
        contentViews.getView().setVisibility(View.GONE);

        TwoPaneViews twoPaneViews = (TwoPaneViews) $this$showContent.twoPaneViews;
        // Only the second pane is made visible; the first pane's visibility is not changed.
        twoPaneViews.second.setVisibility(View.VISIBLE);

        return Unit.INSTANCE;
    }
}
