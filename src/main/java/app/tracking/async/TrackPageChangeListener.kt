/*
 * Reacts to pager page changes in TrackMainFragment in two phases. First it shows the MainActivity
 * bottom navigation only on page 0 while the view model state is neither 3 nor 4, and hides it
 * otherwise. Then it posts two delayed tasks on the main looper for the new position, and it may
 * start an ActivityTransition. The posts run whatever the navigation branch chose.
 */
package app.tracking.async

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import callbacks.DelayedPageAction
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.tracking.TrackMainFragment
import transition.ActivityTransition

class TrackPageChangeListener(private val fragment: TrackMainFragment) : ViewPager2.OnPageChangeCallback() {
    override fun c(position: Int) {
        run {
            // For example, position 0 with state 2 or null shows the navigation, while position 0
            // with state 3 or 4 hides it, like any other page.
            if (position == 0) {
                val startTrackingViewModel = fragment.viewModel
                val value = startTrackingViewModel.state.d()
                if (value == null || value != 3) {
                    val startTrackingViewModel2 = fragment.viewModel
                    val value2 = startTrackingViewModel2.state.d()
                    if (value2 == null || value2 != 4) {
                        val activity = fragment.K()
                        if (activity is MainActivity) {
                            activity.showBottomNavigation()
                        }
                        // return@run leaves only the run block, so the delayed posts below still
                        // happen for page 0.
                        return@run
                    }
                }
            }

            val activity = fragment.K()
            if (activity is MainActivity) {
                activity.hideBottomNavigation()
            }
        }

        val delay = 500L
        val handler = Handler(Looper.getMainLooper())
        // Because both tasks use the main looper, PickerSettingsState at 200 ms normally runs
        // before DelayedPageAction at 500 ms.
        handler.postDelayed(DelayedPageAction(fragment,position,1), delay)
        if (fragment.useTransitions) {
            // The transition starts only when useTransitions is set and K() returns non-null.
            fragment.K()?.let { ActivityTransition .start(it) }
        }

        val delay2 = 200L
        val handler2 = Handler(Looper.getMainLooper())
        handler2.postDelayed(PickerSettingsState(fragment,position), delay2)
    }
}
