/*
 * Final completion handler of the splash chain: it ignores the cause it is passed, so SplashInit
 * starts after AddWaterReminderDataTask whether that job completed, failed or was cancelled.
 */
package app.splash;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.example.step.ui.splash.SplashScreen;


/**
 * Last link, reached from WaterReminderChain. It starts SplashInit on Dispatchers.getIO() and links nothing
 * after it.
 */
public final class UserAchievementsChain extends Lambda implements Function1 {
    public final SplashScreen $tmp0_rcvr;

    public UserAchievementsChain(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        SplashScreen splashScreen = this.$tmp0_rcvr;
        // The lifecycle scope cancels this job when the screen is destroyed; the returned Job is
        // not kept.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashScreen), Dispatchers.getIO(), CoroutineStart.DEFAULT, SplashInitKt.SplashInit(splashScreen));
        return Unit.INSTANCE;
    }
}
