/*
 * Runnable that carries one of three small UI or job tasks, chosen by taskType, and casts target
 * and argument to the types that task needs. If the type code and the objects do not match, a cast
 * fails with ClassCastException when the task runs. Case 0 opens the keyboard on the weight field,
 * case 1 ends a rating animation and the default case reports a finished scheduler job.
 */
package app.heightpicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.app.job.JobParameters;

import app.screen.RatingBinding;
import app.screen.WeightSheetBinding;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.willy.ratingbar.ScaleRatingBar;

public final class UiTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public UiTaskRunnable(Object obj, Object obj2, int i) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0: focus the weight input, 1: reset the rating bar, otherwise: finish the scheduler job
        switch (this.taskType) {
            case 0:
                Activity activity = (Activity) this.target;
                WeightSheetBinding weightSheetBinding = (WeightSheetBinding) this.argument;
                Intrinsics.checkNotNullParameter(activity, "$context");
                Intrinsics.checkNotNullParameter(weightSheetBinding, "$binding");
                Intrinsics.checkNotNullExpressionValue(weightSheetBinding.etWeight, "binding.etWeight");
                ViewUtils.showKeyboard(activity, weightSheetBinding.etWeight);
                // The cursor goes to the end so typing extends the existing weight.
                weightSheetBinding.etWeight.setSelection(weightSheetBinding.etWeight.getText().length());
                return;
            case 1:
                Ref.BooleanRef booleanRef = (Ref.BooleanRef) this.target;
                RatingBinding ratingBinding = (RatingBinding) this.argument;
                Intrinsics.checkNotNullParameter(booleanRef, "$animationRunning");
                Intrinsics.checkNotNullParameter(ratingBinding, "$bind");
                // Clearing the shared flag lets the owner of the BooleanRef see that the animation
                // is over; the bar is then made interactive again and reset to zero.
                booleanRef.element = false;
                ((ScaleRatingBar) ratingBinding.ratingBar).setClickable(true);
                ((ScaleRatingBar) ratingBinding.ratingBar).setScrollable(true);
                ((ScaleRatingBar) ratingBinding.ratingBar).setRating(0.0f);
                return;
            default:
                Object obj = this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i = JobInfoSchedulerService.x;
                ((JobInfoSchedulerService) obj).jobFinished(jobParameters, false);
                return;
        }
    }
}
