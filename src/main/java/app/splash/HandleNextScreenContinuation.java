package app.splash;

import com.example.step.ui.splash.SplashScreen;

/**
 * Holds handleNextScreen's state between its two suspension points.
 */
@hd.e_2(c = "com.example.step.ui.splash.SplashScreen", f = "SplashScreen.kt", l = {337, 338}, m = "handleNextScreen")
public final class HandleNextScreenContinuation extends hd.c_2 {
    // receiver kept across suspension points
    public SplashScreen savedScreen;
    public Object result;
    public int stateFlags;
    public final SplashScreen splashScreen;

    public HandleNextScreenContinuation(SplashScreen splashScreen, fd.d_2<? super HandleNextScreenContinuation> continuation) {
        super((fd.d_2) continuation);
        this.splashScreen = splashScreen;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets only the top bit, so 0 becomes 0x80000000 and any lower flags survive before
        // handleNextScreen is re-entered with this object.
        this.stateFlags |= Integer.MIN_VALUE;
        return SplashScreen.handleNextScreen(this.splashScreen, this);
    }
}
