package app.tracking.async;

import android.view.View;

import com.example.step.ui.tracking.TrackDetailFragment;

import j3.Intrinsics;
import bd.Unit;
import ld.Function1;
import md.Lambda;

/**
 * A trackType of "CurrentTrack" goes back through the fragment's own back handling. Other tracks
 * show the exit ad and finish.
 */
public final class TrackActionClick extends Lambda implements Function1 {
    public final TrackDetailFragment fragment;

    public TrackActionClick(TrackDetailFragment trackDetailFragment) {
        super(1); // Parameter count for invoke
        this.fragment = trackDetailFragment;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.f((View) it, "it");
        if (Intrinsics.a(this.fragment.trackType, "CurrentTrack")) {
            TrackDetailFragment.callSuperOnBackPressed(this.fragment);
        } else {
            this.fragment.showExitAdAndFinish();
        }
        return Unit.a;
    }
}
