/*
 * Bundles several unrelated tasks into one Runnable: the constructor captures two objects and a
 * kind, and run casts both objects to the types that kind expects. Kind 0 stops a service, 1 hands
 * a provider to a factory exactly once, 2 applies thread priority and policy around a command, 3
 * runs a command and reports the outcome to a task, and any other kind forces a high-priority send
 * and then releases a latch. Passing objects of the wrong types for a kind fails with a
 * ClassCastException.
 */
package app.main;

import android.content.Intent;
import android.database.SQLException;
import android.os.StrictMode;

import app.home.handlers.AchievementsViewModel;

import com.example.step.ui.mainActivity.MainActivity;

import gb.w_2;
import gb.x_2;

import hb.i_2$a;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import ob.b0_2;

import t6.t_2;
import t6.v_2;

// Runs one of several unrelated tasks on the two captured objects, chosen by kind.
public final class MainRunnable implements Runnable {
    /**
     * Picks the branch in run; 0 through 3 each have their own case, and every other value takes
     * the default branch.
     */
    public final int kind;

    public final Object first, second;

    @Override
    public void run() {
        switch (kind) {
            case (0): {
                final MainActivity activity = (MainActivity) first;
                final Ref.ObjectRef serviceIntent = (Ref.ObjectRef) second;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(serviceIntent, "$serviceIntent");
                AchievementsViewModel achievementsViewModel = activity.viewModel;
                if (achievementsViewModel != null) {
                    if (Intrinsics.areEqual(achievementsViewModel.serviceRunning.getValue(),
                            false)) {
                        // Only an explicit false stops the service; true or a null value leaves it
                        // running.
                        activity.stopService((Intent) serviceIntent.element);
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case (1): {
                x_2 delegateFactory = (x_2) first;
                ec.b_2 provider = (ec.b_2) second;
                // w_2.a marks the not-yet-provided state; any other value means a provider was
                // already set, so a second call throws before touching the listener.
                if (delegateFactory.b != w_2.a) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ec.a_2.a_3 listener;
                // The listener and provider are swapped under the factory's lock, while the
                // listener is called after the lock is released.
                synchronized (delegateFactory) {
                    listener = delegateFactory.a;
                    delegateFactory.a = null;
                    delegateFactory.b = provider;
                }
                listener.d(provider);
                return;
            }
            case (2): {
                hb.a_2 threadConfig = (hb.a_2) this.first;
                Runnable command = (Runnable) this.second;
                // Priority and policy are applied to the thread running this Runnable before the
                // command, so the command runs under them; a null policy keeps the thread's
                // current one.
                android.os.Process.setThreadPriority(threadConfig.c);
                StrictMode.ThreadPolicy policy = threadConfig.d;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                command.run();
                return;
            }
            case (3): {
                Runnable callable = (Runnable) this.first;
                hb.i_2.b_2 task = (hb.i_2.b_2) this.second;
                try {
                    // Success is reported with null only if both run and a return normally; any
                    // Exception, including one thrown by a, is passed to b.
                    callable.run();
                    ((i_2$a) task).a(null);
                } catch (Exception e) {
                    ((i_2$a) task).b(e);
                }
                return;
            }
            default: {
                sb.c_2 sender = (sb.c_2) first;
                CountDownLatch latch = (CountDownLatch) second;
                Objects.requireNonNull(sender);
                try {
                    q6.f_2<b0_2> transport = sender.h;
                    q6.d_2 priority = q6.d_2.HIGHEST;
                    // Only a t_2 transport can be forced; any other implementation is just logged,
                    // and the latch is still released below.
                    if (transport instanceof t_2) {
                        t6.q_2 createJob = ((t_2) transport).a.e(priority);
                        v_2.a().d.a(createJob, 1);
                    } else {
                        x6.a_2.f("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", transport);
                    }
                } catch (SQLException e) {
                }
                // Counted down after the send attempt even when a SQLException was caught, so a
                // thread waiting on the latch is released.
                latch.countDown();
                return;
            }
        }
    }

    public MainRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
