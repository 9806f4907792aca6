/*
 * Handles the track detail screen's action click by choosing how to leave it, based on where the
 * screen was opened from.
 */
package app.tracking.async;

import android.view.View;

import com.example.step.ui.tracking.TrackDetailFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrackActionClick extends Lambda implements Function1 {
    public final TrackDetailFragment fragment;

    public TrackActionClick(TrackDetailFragment trackDetailFragment) {
        super(1); // Parameter count for invoke
        this.fragment = trackDetailFragment;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // A source of CurrentTrack goes back with onBackPressed; any other source, null included,
        // uses showExitAdAndFinish.
        if (Intrinsics.areEqual(this.fragment.source, "CurrentTrack")) {
            this.fragment.onBackPressed();
        } else {
            this.fragment.showExitAdAndFinish();
        }
        return Unit.INSTANCE;
    }
}
