/*
 * Completion handler that starts the daily reminder write and links the next step: it launches
 * AddDailyReminderDataTask on Dispatchers.getIO() in the screen's lifecycle scope and registers
 * WaterReminderChain for that job's completion.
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


public final class DailyReminderChain extends Lambda implements Function1 {
    public final SplashScreen $tmp0_rcvr;

    public DailyReminderChain(SplashScreen splashScreen) {
        super(1);
        this.$tmp0_rcvr = splashScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cause is never read, so the chain goes on even when the previous job failed or was
        // cancelled.
        Throwable th = (Throwable) obj;
        SplashScreen splashScreen = this.$tmp0_rcvr;
        Job job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashScreen), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddDailyReminderDataTask(splashScreen, null));
        WaterReminderChain next = new WaterReminderChain(splashScreen);
        job.invokeOnCompletion(next);
        return Unit.INSTANCE;
    }
}
