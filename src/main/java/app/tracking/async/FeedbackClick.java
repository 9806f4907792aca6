package app.tracking.async;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.example.step.ui.tracking.TrackDetailFragment;
import com.example.step.ui.tracking.feedback.FeedbackFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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
        Intrinsics.checkNotNullParameter((View) obj, "it");
        FeedbackFragment feedbackFragment = new FeedbackFragment();
        FragmentManager fragmentManager = this.fragment.getSupportFragmentManager();
        feedbackFragment.show(fragmentManager, "feedbackFragment");
        return Unit.INSTANCE;
    }
}
