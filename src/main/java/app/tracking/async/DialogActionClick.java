/*
 * One-argument click handler that opens the rate-us flow through RateUsHelper.show for the
 * captured track detail screen, passing null for both remaining arguments, and returns Unit.
 */
package app.tracking.async;

import android.view.View;

import com.example.step.ui.tracking.TrackDetailFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.helpers.RateUsHelper;

public final class DialogActionClick extends Lambda implements Function1 {
    public final TrackDetailFragment fragment;

    public DialogActionClick(TrackDetailFragment trackDetailFragment) {
        super(1); // Parameter count for invoke
        this.fragment = trackDetailFragment;
    }

    @Override
    public final Object invoke(Object it) {
        // A null view throws before anything is shown.
        Intrinsics.checkNotNullParameter((View) it, "it");
        RateUsHelper.show(this.fragment, null, null);
        return Unit.INSTANCE;
    }
}
