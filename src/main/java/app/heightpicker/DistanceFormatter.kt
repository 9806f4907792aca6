package app.heightpicker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import utils.AppUtils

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
    fun getMemoryInfo(context: Context) = ActivityManager.MemoryInfo().also {
        context.getSystemService(ActivityManager::class.java).getMemoryInfo(it)
    }

    @JvmStatic
    fun setIcon(view: ImageView, drawable: Int, context: Context) =
        view.setImageDrawable(ContextCompat.getDrawable(context, drawable))

    @JvmStatic
    fun setImage(view: ImageView, drawable: Int, context: Context) = setIcon(view, drawable, context)

    /** Plays a celebration; the overlay that holds it goes away when it has played. */
    @JvmStatic
    fun playAnimation(view: LottieAnimationView) {
        view.visibility = View.VISIBLE
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                (view.parent as? View)?.visibility = View.GONE
            }
        })
        view.playAnimation()
    }

    @JvmStatic
    fun setAvatar(view: ImageView, drawable: Int, context: Context) = setIcon(view, drawable, context)

    /** Whether the app shows its dark theme now. */
    @JvmStatic
    fun isDarkMode(context: Context) = AppUtils.isDarkMode(context)

    /** Whether the screen is still showing: neither finishing nor destroyed. */
    @JvmStatic
    fun isAlive(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun stopAnimation(view: LottieAnimationView) {
        view.cancelAnimation()
    }
}
