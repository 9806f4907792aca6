/*
 * Stand-in for Firebase datatransport's job service (not served), as the merged plumbing in
 * app/heightpicker/UiTaskRunnable.java names it; the app never reaches it.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int x;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
