package app.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Rating the app: its page in the store app, else on the store's site; then the caller hears
 * whether a page could be opened.
 */
object RateUsHelper {
    @JvmStatic
    fun show(activity: Activity, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        val id = activity.packageName
        for (page in listOf("market://details?id=$id", "https://play.google.com/store/apps/details?id=$id")) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
                onSuccess?.invoke()
                return
            } catch (e: ActivityNotFoundException) {
            }
        }
        onFailure?.invoke()
    }
}
