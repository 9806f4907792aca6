/*
 * Starts itself in the constructor, so a caller only creates it and counts the latch down to
 * cancel. The target is held weakly: if it has been collected, no callback runs and timedOut stays
 * false.
 */
package app.timer;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * Calls the target's {@code onTimeout()} unless the latch is released within the timeout
 * or the thread is interrupted.
 */
public final class TimeoutClearThread extends Thread {
    public final WeakReference<TimeoutTarget> targetRef;
    public final CountDownLatch latch;

    public boolean timedOut;
    public final long timeoutMillis;


    public TimeoutClearThread(TimeoutTarget target, long timeoutMillis) {
        this.targetRef = new WeakReference<>(target);
        this.timeoutMillis = timeoutMillis;
        latch = new CountDownLatch(1);
        timedOut = false;
        // Called last, so that targetRef, timeoutMillis and latch are all assigned before run
        // reads them.
        start();
    }

    @Override
    public final void run() {
        try {
            // await returns false only when the full timeout elapses without a countdown.
            if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutTarget target = targetRef.get();
                if (target != null) {
                    target.onTimeout();
                    timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            TimeoutTarget target = targetRef.get();
            if (target != null) {
                target.onTimeout();
                timedOut = true;
            }
        }
    }
}
