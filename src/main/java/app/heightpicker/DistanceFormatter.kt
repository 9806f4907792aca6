package app.heightpicker

import com.airbnb.lottie.LottieAnimationView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Number texts of the achievement screens. */
object DistanceFormatter {
    private fun decimals() = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ENGLISH))

    /** A step count in thousands: "2500" gives "2.5", "10000" gives "10". */
    @JvmStatic
    fun format(steps: String): String = decimals().format(steps.toDouble() / 1000)

    /** A number with up to two decimals, "." and no grouping, e.g. 377.82 kcal. */
    @JvmStatic
    fun format(value: Double): String = decimals().format(value)

    /** A distance with "." decimals and no grouping, e.g. 2.5. */
    @JvmStatic
    fun formatDistance(km: Double): String = decimals().format(km)

    /** The device's memory state; lowMemory says the system is short of it. */
    @JvmStatic
    fun getMemoryInfo(context: android.content.Context) = android.app.ActivityManager.MemoryInfo().also {
        context.getSystemService(android.app.ActivityManager::class.java).getMemoryInfo(it)
    }

    @JvmStatic
    fun setIcon(view: android.widget.ImageView, drawable: Int, context: android.content.Context) =
        view.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, drawable))

    @JvmStatic
    fun setImage(view: android.widget.ImageView, drawable: Int, context: android.content.Context) = setIcon(view, drawable, context)

    /** Plays a celebration; the overlay that holds it goes away when it has played. */
    @JvmStatic
    fun playAnimation(view: LottieAnimationView) {
        view.visibility = android.view.View.VISIBLE
        view.addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                (view.parent as? android.view.View)?.visibility = android.view.View.GONE
            }
        })
        view.playAnimation()
    }

    @JvmStatic
    fun setAvatar(view: android.widget.ImageView, drawable: Int, context: android.content.Context) = setIcon(view, drawable, context)

    /** Whether the app shows its dark theme now. */
    @JvmStatic
    fun isDarkMode(context: android.content.Context) = utils.AppUtils.isDarkMode(context)

    /** Whether the screen is still showing: neither finishing nor destroyed. */
    @JvmStatic
    fun isAlive(activity: android.app.Activity) = !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun stopAnimation(view: LottieAnimationView) {
        view.cancelAnimation()
    }
}
