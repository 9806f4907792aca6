/*
 * Continuation that carries the state of the suspending SplashScreen.handleNextScreen between
 * resumptions: on resume it keeps the result, marks stateFlags and calls handleNextScreen again
 * with itself.
 */
package app.splash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.example.step.ui.splash.SplashScreen;

@DebugMetadata(c = "com.example.step.ui.splash.SplashScreen", f = "SplashScreen.kt", l = {337, 338}, m = "handleNextScreen")
public final class HandleNextScreenContinuation extends ContinuationImpl {
    // receiver kept across suspension points
    public SplashScreen savedScreen;
    public Object result;
    public int stateFlags;
    public final SplashScreen splashScreen;

    public HandleNextScreenContinuation(SplashScreen splashScreen, Continuation<? super HandleNextScreenContinuation> continuation) {
        super((Continuation) continuation);
        this.splashScreen = splashScreen;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the other bits of stateFlags.
        this.stateFlags |= Integer.MIN_VALUE;
        return SplashScreen.handleNextScreen(this.splashScreen, this);
    }
}
