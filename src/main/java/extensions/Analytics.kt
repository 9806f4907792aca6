package extensions

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs that a screen was opened: event [event] with the screen's [name]. */
fun logAnalyticsEvent(context: Context, analytics: FirebaseAnalytics, event: String, name: String) {
    analytics.logEvent(event, Bundle().apply { putString("name", name) })
}
