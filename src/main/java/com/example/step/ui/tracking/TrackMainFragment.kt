/*
 * Hosts one child fragment in a FrameLayout built in code: the track history when
 * MainActivity.currentScreen is "history", otherwise the tracking page.
 */
package com.example.step.ui.tracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.tracking.history.HistoryFragment
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** The tracking page of the main screen: the target and start screen, or the history of tracks. */
class TrackMainFragment : Fragment() {
    /**
     * The container needs an id so the child transaction below can target it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.track_main_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val screen = if (MainActivity.currentScreen == "history") HistoryFragment() else TrackingFragment()
        // Only on first creation. After recreation the child fragment manager restores its
        // previous child, and the new screen is discarded unused.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().replace(R.id.track_main_container, screen).commit()
    }
}
