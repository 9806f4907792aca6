package app.heightpicker

import android.content.Context
import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import android.widget.Toast

/** Shows a short toast. */
fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(message: String) = showMessage(message)

/** Logs an event named [name] with [value] as its "value" parameter. */
fun logEvent(context: Context, analytics: FirebaseAnalytics, name: String, value: String) {
    analytics.logEvent(name, Bundle().apply { putString("value", value) })
}

/** Stops the animation and shows its first frame again. */
fun LottieAnimationView.resetAnimation() {
    cancelAnimation()
    progress = 0f
}
