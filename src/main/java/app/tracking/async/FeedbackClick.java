package app.tracking.async;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.example.step.ui.tracking.TrackDetailFragment;
import com.example.step.ui.tracking.feedback.FeedbackFragment;

import bd.Unit;
import j3.Intrinsics;
import ld.Function1;
import md.Lambda;

/**
 * Each tap creates a new FeedbackFragment and passes it the tag "feedbackFragment" with the
 * fragment manager.
 */
public final class FeedbackClick extends Lambda implements Function1 {
    public final TrackDetailFragment fragment;

    public FeedbackClick(TrackDetailFragment trackDetailFragment) {
        super(1); // Parameter count for one View param
        this.fragment = trackDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.f((View) obj, "it");
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        FragmentManager fragmentManager = this.fragment.M();
        feedbackFragment.Q0(fragmentManager, "feedbackFragment");
        return Unit.a;
    }
}
