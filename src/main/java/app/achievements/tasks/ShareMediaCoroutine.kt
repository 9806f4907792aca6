package app.achievements.tasks

import android.content.Intent
import app.heightpicker.ViewUtils
import com.example.step.achievments.activity.AchievementsDetailActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * Shares one file picked from the directory's entries with the app named by activity.EMPTY.
 * Any value other than the four below shares nothing.
 */
suspend fun shareMediaCoroutine(activity: AchievementsDetailActivity, file: File){
    delay(200)
    // listFiles gives null for a path that is not a readable directory and an empty array for an
    // empty one; both leave shareFile null, so nothing is shared and no message shows.
    val files = file.listFiles()
    // Which entry comes first depends on the order listFiles returns, which java.io.File does not
    // fix.
    activity.shareFile = files?.firstOrNull()

    if (activity.shareFile != null) {
        when (activity.EMPTY) {
            "twitter" -> {
                if (ViewUtils.isAppInstalled(activity, "com.twitter.android")) {
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "image/*"
                        // shareFile is a mutable property of another class, so Kotlin cannot
                        // smart-cast it after the null check and needs ?.let here.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, activity.shareFile?.let{activity.getShareUri(it)})
                        shareIntent.setPackage("com.twitter.android")
                        // Grants the receiving app read access to the shared Uri for this intent.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(Intent.createChooser(shareIntent, "Share image"))

                    } catch (_: Exception) {

                    }
                } else {
                    ViewUtils.showMessage(
                        activity,
                        activity.resources.getString(R.string.twitter_not_install)
                    )
                }
            }

            "instagram" -> {
                if (ViewUtils.isAppInstalled(activity, "com.instagram.android")) {
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "image/*"
                        shareIntent.putExtra(Intent.EXTRA_STREAM, activity.shareFile?.let{activity.getShareUri(it)})
                        shareIntent.setPackage("com.instagram.android")
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(Intent.createChooser(shareIntent, "Share image"))

                    } catch (_: Exception) {

                    }
                } else {
                    ViewUtils.showMessage(
                        activity,
                        activity.resources.getString(R.string.instagram_not_install)
                    )
                }
            }

            "facebook" -> {
                if (ViewUtils.isAppInstalled(activity, "com.facebook.katana")) {
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "image/*"
                        shareIntent.putExtra(Intent.EXTRA_STREAM, activity.shareFile?.let{activity.getShareUri(it)})
                        shareIntent.setPackage("com.facebook.katana")
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(Intent.createChooser(shareIntent, "Share image"))

                    } catch (_: Exception) {
                    }
                } else {
                    ViewUtils.showMessage(
                        activity,
                        activity.resources.getString(R.string.facebook_not_instal)
                    )
                }
            }

            "others" -> {
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "image/*"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, activity.shareFile?.let{activity.getShareUri(it)})
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivity(Intent.createChooser(shareIntent, "Share image"))
                } catch (_: Exception) {

                }
            }
        }
    }
}

fun ShareMediaCoroutine(activity: AchievementsDetailActivity, file: File): suspend CoroutineScope.() -> Unit =
    { shareMediaCoroutine(activity, file) }
