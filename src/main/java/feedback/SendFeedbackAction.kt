package feedback

import android.content.Intent
import android.net.Uri
import android.view.View
import com.example.step.ui.tracking.feedback.FeedbackFragment
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** Sends the picked options and the written text as an email, through the user's mail app, and closes the sheet. */
class SendFeedbackAction(private val fragment: FeedbackFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val text = fragment.getBinding().etFeedback.text.toString()
        val body = (fragment.selectedItems + listOf(text).filter { it.isNotBlank() }).joinToString("\n")
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.feedback_subject))
            .putExtra(Intent.EXTRA_TEXT, body)
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.send_feedback)))
        fragment.dismiss()
    }
}
