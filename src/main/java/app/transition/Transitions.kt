package app.transition

import android.app.Activity

/** The cross-fade the app plays when it moves between screens. */
fun Activity.overrideTransition() {
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

/** The screens' enter and exit animation. */
object ActivityTransition {
    @JvmStatic
    fun applyEnterTransition(activity: Activity) = activity.overrideTransition()

    @JvmStatic
    fun applyExitTransition(activity: Activity) = activity.overrideTransition()

    /** A screen set up to open with the app's transition. */
    @JvmStatic
    fun setup(activity: Activity) = applyEnterTransition(activity)

    @JvmStatic
    fun finishWithTransition(activity: Activity) {
        activity.finish()
        applyExitTransition(activity)
    }
}
