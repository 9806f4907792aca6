/*
 * Function1 click action that requires a non-null View and then calls onBackPressed on the
 * captured InstructionFragment, returning Unit.
 */
package ui.instruction.listeners;

import android.view.View;

import com.example.step.ui.instruction.InstructionFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class BackPressHandler extends Lambda implements Function1 {

    public final InstructionFragment fragment;


    @Override
    public final Object invoke(Object obj) {
        // A null argument throws here, so the back press never happens.
        Intrinsics.checkNotNullParameter((View) obj, "it");

        fragment.onBackPressed();

        return Unit.INSTANCE;

    }

    public BackPressHandler(InstructionFragment fragment1) {
        super(1);

        fragment = fragment1;
    }
}
