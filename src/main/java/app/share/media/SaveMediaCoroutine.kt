/*
 * Shares a saved image from the share screen. After a short pause it takes a file from the given
 * folder, stores it on the activity, and picks a target by the activity's fromSource. The
 * Instagram, Facebook and Twitter sends are pinned to that app's package and run only when the app
 * is reported installed; otherwise a toast is shown. "others" opens an unrestricted chooser, and
 * any other source value does nothing.
 */
package app.share.media

import android.content.Intent
import app.heightpicker.ViewUtils
import com.example.step.ui.tracking.share.ShareActivity
import kotlinx.coroutines.delay
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.io.File

class SaveMediaCoroutine(val activity: ShareActivity, val folder: File) {
    suspend operator fun invoke() {
        // Suspends rather than blocks, so the caller's thread stays free during the 200 ms before
        // the folder is listed.
        delay(200)
        // firstOrNull takes whichever entry listFiles returns first, since the listing is not
        // sorted; an empty folder gives null and ends the share.
        activity.tempPhotoFile = folder.listFiles().firstOrNull()
        if (activity.tempPhotoFile != null) {
            // Matching is exact and case-sensitive; an unlisted source leaves tempPhotoFile set
            // but shares nothing.
            when (activity.fromSource) {
                "instagram" -> {
                    val tempIsInstalled =
                        ViewUtils.isAppInstalled(
                            activity,
                            "com.instagram.android"
                        )
                    // The install check gates the send because setPackage limits the intent to
                    // that one app, which must be present to receive it.
                    if (tempIsInstalled) {

                        try {
                            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "image/*"
                                // EXTRA_STREAM carries a URI built by getUriForFile2, which the
                                // receiving app reads under the read grant added below.
                                putExtra(
                                    Intent.EXTRA_STREAM,
                                    activity.tempPhotoFile?.let { activity.getUriForFile2(it)
                                    }
                                )
                                setPackage("com.instagram.android")
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                            // createChooser wraps the send so the user still confirms the target
                            // even with a package set; an exception here is caught and nothing is
                            // shown.
                            activity.startActivity(Intent.createChooser(shareIntent, "Share image"))
                        } catch (ex: Exception) {

                        }
                    } else {

                        ViewUtils.showToast(
                            activity,
                            activity.resources.getString(R.string.instagram_not_install)
                        )

                    }
                }

                "others" -> {
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/*"
                            putExtra(
                                Intent.EXTRA_STREAM,
                                activity.tempPhotoFile?.let { activity.getUriForFile2(it) }
                            )
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        activity.startActivity(Intent.createChooser(shareIntent, "Share image"))
                    } catch (ex: Exception) {

                    }
                }

                "facebook" -> {
                    // Same flow as the Instagram branch, checking for and targeting the Facebook
                    // package.
                    val facebookAppExists =
                        ViewUtils.isAppInstalled(
                            activity, "com.facebook.katana"
                        )
                    if (facebookAppExists) {
                        try {
                            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "image/*"
                                putExtra(
                                    Intent.EXTRA_STREAM,
                                    activity.tempPhotoFile?.let { activity.getUriForFile2(it) }
                                )
                                setPackage("com.facebook.katana")
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                            activity.startActivity(Intent.createChooser(shareIntent, "Share image"))
                        } catch (ex: Exception) {}
                    } else {
                        ViewUtils.showToast(
                            activity,
                            activity.resources.getString(R.string.facebook_not_instal)
                        )
                    }
                }

                "twitter" -> {
                    // Same flow again for the Twitter package, with its own not-installed string
                    // resource.
                    val twitterAppExists = ViewUtils.isAppInstalled(
                        activity, "com.twitter.android"
                    )
                    if (twitterAppExists) {
                        try {
                            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "image/*"
                                putExtra(
                                    Intent.EXTRA_STREAM,
                                    activity.tempPhotoFile?.let { activity.getUriForFile2(it) }
                                )
                                setPackage("com.twitter.android")
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                            activity.startActivity(Intent.createChooser(shareIntent, "Share image"))
                        }
                        catch (ex: Exception) {

                        }
                    } else {
                        ViewUtils.showToast(
                            activity,
                            activity.resources.getString(R.string.twitter_not_install)
                        )
                    }
                }

            }
        }
    }
}
