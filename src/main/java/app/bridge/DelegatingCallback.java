/*
 * Adapts three callback interfaces onto a single captured object, so each method only works when
 * the instance was built with the type it expects. onSuccess treats the target as a Kotlin
 * Function1 and forwards the success value to it. then treats the target as an HttpURLConnection
 * and copies the installation token into a request header. onActivityResult picks a handler by
 * kind. Pairing an instance with the wrong interface makes its cast throw ClassCastException.
 */
package app.bridge;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.step.app.PedometerApp;
import com.example.step.reminder.dailyReportReminder.activity.DailyReportReminderScreen;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.internal.d_2;
import com.permissionx.guolindev.request.InvisibleFragment;

import java.net.HttpURLConnection;
import java.net.URLConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import permissions.FragmentCallback;

// Shared callback; kind selects how the captured target handles an activity result.
public final class DelegatingCallback implements OnSuccessListener, SuccessContinuation, ActivityResultCallback {
    /**
     * Only onActivityResult reads this: 1 goes to the reminder screen, and any other value goes to
     * the InvisibleFragment branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each method, so its runtime type must match the interface the
     * instance is registered with.
     */
    public final Object target;

    public DelegatingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // OnSuccessListener
    public final void onSuccess(Object obj) {
        Function1 function1 = (Function1) this.target;
        PedometerApp.Companion companion = PedometerApp.Companion;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // Whatever invoke returns is discarded, because OnSuccessListener has no result.
        function1.invoke(obj);
    }

    @Override // SuccessContinuation
    public final Task then(Object obj) {
        URLConnection httpURLConnection = (HttpURLConnection) this.target;
        InstallationTokenResult installationAuthResult = (InstallationTokenResult) obj;
        int[] iArr = d_2.p;
        // The header has to be set before the connection is opened, because HttpURLConnection
        // rejects request properties once connected.
        httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationAuthResult.getToken());
        // Returns an already-completed task holding null, so anything chained after this
        // continuation runs without waiting.
        return Tasks.forResult(null);
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 1:
                DailyReportReminderScreen.handleActivityResult((DailyReportReminderScreen) this.target, (ActivityResult) obj);
                return;
            default:
                InvisibleFragment invisibleFragment = (InvisibleFragment) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = InvisibleFragment.v0;
                Intrinsics.checkNotNullParameter(invisibleFragment, "this$0");
                // The fragment is wrapped in a new FragmentCallback on every result; the
                // ActivityResult itself is not passed on.
                invisibleFragment.N0(new FragmentCallback(invisibleFragment));
                return;
        }
    }
}
