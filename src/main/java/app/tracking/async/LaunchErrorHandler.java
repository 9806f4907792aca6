/*
 * Handles a Throwable by launching the block from UpdateTrackCoroutine2Kt.updateTrackBlock for the
 * track detail screen on that screen's lifecycle scope.
 */
package app.tracking.async;

import com.example.step.ui.tracking.TrackDetailFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchErrorHandler extends Lambda implements Function1 {
    public final TrackDetailFragment fragment;

    public LaunchErrorHandler(TrackDetailFragment trackDetailFragment) {
        super(1); // Parameter count for throwable
        this.fragment = trackDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        // EmptyCoroutineContext keeps the scope's own dispatcher, and the lifecycle scope cancels
        // the job when the screen is destroyed; the same launch happens whatever Throwable
        // arrives.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UpdateTrackCoroutine2Kt.updateTrackBlock(this.fragment));
        return Unit.INSTANCE;
    }

}
