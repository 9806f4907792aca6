package app.tracking.async;

import com.example.step.ui.tracking.TrackDetailFragment;

import androidx.activity.LifecycleOwnerKt;
import bd.Unit;
import ld.Function1;
import md.Lambda;
import n7.BuildersKt;

/**
 * Receives a throwable but never inspects it.
 */
public final class LaunchErrorHandler extends Lambda implements Function1 {
    public final TrackDetailFragment fragment;

    public LaunchErrorHandler(TrackDetailFragment trackDetailFragment) {
        super(1); // Parameter count for throwable
        this.fragment = trackDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        // Every call launches UpdateTrackCoroutine2 in the fragment's lifecycle scope.
        BuildersKt.j(LifecycleOwnerKt.q(this.fragment), null, 0, new UpdateTrackCoroutine2(null), 3);
        return Unit.a;
    }

}
