package app.tracking.async;

import android.view.View;

import com.example.step.ui.tracking.TrackDetailFragment;

import bd.Unit;
import j3.Intrinsics;
import ld.Function1;
import md.Lambda;
import p5.DialogLauncher;

/**
 * Every click passes this fragment and two nulls to DialogLauncher.show.
 */
public final class DialogActionClick extends Lambda implements Function1 {
    public final TrackDetailFragment fragment;

    public DialogActionClick(TrackDetailFragment trackDetailFragment) {
        super(1); // Parameter count for invoke
        this.fragment = trackDetailFragment;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.f((View) it, "it");
        DialogLauncher.show(this.fragment, null, null);
        return Unit.a;
    }
}
