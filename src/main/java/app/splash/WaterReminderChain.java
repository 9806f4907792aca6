/*
 * Second link of the splash chain, registered by DailyReminderChain: it launches
 * AddWaterReminderDataTask on Dispatchers.getIO() in the screen's lifecycle scope and hangs
 * UserAchievementsChain on that job's completion.
 */
package app.splash;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import com.example.step.ui.splash.SplashScreen;


public final class WaterReminderChain extends Lambda implements Function1 {
    public final SplashScreen $tmp0_rcvr;

    public WaterReminderChain(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        SplashScreen splashScreen = this.$tmp0_rcvr;
        Job job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashScreen), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddWaterReminderDataTask(splashScreen, null));
        UserAchievementsChain next = new UserAchievementsChain(splashScreen);
        // If the job has already finished, invokeOnCompletion runs the next link at once, so it
        // still runs.
        job.invokeOnCompletion(next);
        return Unit.INSTANCE;
    }
}
