package app.share.media

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.heightpicker.CameraPickAction
import app.heightpicker.GalleryPickAction
import app.heightpicker.ViewUtils
import app.transition.ActivityTransition
import com.example.step.ui.tracking.share.ShareActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.io.File

/** Back leaves the share screen. */
class BackClickAction(private val activity: ShareActivity) : (View) -> Unit {
    override fun invoke(view: View) = ActivityTransition.finishWithTransition(activity)
}

/** Asks where the new cover comes from: the camera or the gallery. */
class ChangeCoverAction(private val activity: ShareActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val sheet = BottomSheetDialog(activity)
        val content = activity.layoutInflater.inflate(R.layout.pick_source_sheet, null, false)
        sheet.setContentView(content)
        ViewUtils.setClickAction(content.findViewById(R.id.pick_camera), true, CameraPickAction(sheet, activity))
        ViewUtils.setClickAction(content.findViewById(R.id.pick_gallery), true, GalleryPickAction(sheet, activity))
        sheet.show()
    }
}

/** Each target shares the card as an image to its app; "others" lets the user choose. */
open class ShareTargetAction(private val activity: ShareActivity, private val target: String) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.fromSource = target
        ShareActivity.captureWithPermission(activity)
    }
}

class FacebookShareAction(activity: ShareActivity) : ShareTargetAction(activity, "facebook")

class TwitterShareAction(activity: ShareActivity) : ShareTargetAction(activity, "twitter")

class InstagramShareAction(activity: ShareActivity) : ShareTargetAction(activity, "instagram")

class MoreOptionsAction(activity: ShareActivity) : ShareTargetAction(activity, "others")

/** A photo taken with the camera becomes the cover. */
class CameraResultCallback(private val activity: ShareActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val path = activity.imagePath
        if (result.resultCode == Activity.RESULT_OK && path != null) showCover(activity, Uri.fromFile(File(path)))
    }
}

/** The cover the screen keeps across a rotation. */
class ShareLiveDataObserver(private val activity: ShareActivity) : (Any?) -> Unit {
    override fun invoke(cover: Any?) {
        if (cover is Uri) activity.binding.mainImg.setImageURI(cover)
    }
}

/** The ad slot shows only while an ad is loaded; the ads stand-in never loads one. */
class DataLiveDataObserver(private val activity: ShareActivity) : (Any?) -> Unit {
    override fun invoke(adLoaded: Any?) {
        activity.binding.flAd.visibility = if (adLoaded == true) View.VISIBLE else View.GONE
    }
}

/** A new cover: kept for a rotation, and shown by the cover's observer. */
fun showCover(activity: ShareActivity, uri: Uri) {
    activity.viewModel.imageUri = uri
    activity.viewModel.shareLiveData.value = uri
}

/** SaveMediaCoroutine as a launch block. */
fun saveMediaBlock(activity: ShareActivity, folder: File): suspend CoroutineScope.() -> Unit = { SaveMediaCoroutine(activity, folder)() }
