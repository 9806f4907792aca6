package app.analytics

import com.example.step.app.PedometerApp

/** The app's event log, over the analytics service. */
object Analytics {
    val tracker = Tracker()

    class Tracker {
        fun logEvent(name: String) {
            PedometerApp.firebaseAnalytics?.logEvent(name, null)
        }

        fun logTrigger(name: String) = logEvent(name)
    }
}
