/*
 * Coroutine body that saves a track's title and description through the screen's track DAO for the
 * screen's current trackId.
 */
package app.tracking.async;

import com.example.step.ui.tracking.TrackDetailFragment;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.step.ui.tracking.TrackDetailFragment$updateTrack$1", f = "TrackDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateTrackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackDetailFragment fragment;
    public final String title;
    public final String description;

    public UpdateTrackCoroutine(TrackDetailFragment trackDetailFragment,
                                String title,
                                String description,
                                Continuation<? super UpdateTrackCoroutine> continuation) {
        // Arity 2: the lambda takes the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.fragment = trackDetailFragment;
        this.title = title;
        this.description = description;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured screen, title and description into a new instance bound to the given
        // continuation, as the coroutine machinery needs for each start.
        return (Continuation<Unit>) (Continuation) new UpdateTrackCoroutine(this.fragment, this.title, this.description, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Builds a fresh instance and runs its body directly, returning Unit instead of the body's
        // result.
        UpdateTrackCoroutine trackCoroutine = new UpdateTrackCoroutine(this.fragment, this.title, this.description, continuation);
        Unit unit = Unit.INSTANCE;
        trackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value resumed with is a failure, before any database work.
        ResultKt.throwOnFailure(result);
        // The update runs on whatever thread executes this coroutine; no dispatcher switch happens
        // here.
        this.fragment.trackDao.getValue().updateTrack(this.title, this.description, this.fragment.trackId);
        return Unit.INSTANCE;
    }
}
