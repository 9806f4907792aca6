/*
 * Checks the instruction list and the feedback flow behind it. Tapping a row opens a dialog where
 * helpful, a reason or others can be chosen. Choosing others closes the dialog and adds a
 * FeedbackFragment tagged feedbackFragment. Its chosen tags and typed text are sent as a chooser
 * wrapping an ACTION_SENDTO intent, and then the fragment is removed. openRow returns the latest
 * dialog, so each row must be opened before its dialog is used.
 */
package com.example.step

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.example.step.ui.instruction.InstructionFragment
import com.example.step.ui.tracking.feedback.FeedbackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import pedometer.stepcounter.fitnessapp.stepstracker.R

@RunWith(RobolectricTestRunner::class)
class InstructionAndFeedbackTest {
    @After
    fun close() = resetStatics()

    /**
     * The !! fails the test if the row is not bound yet, which is why the main looper is idled
     * before the first call.
     */
    private fun openRow(screen: InstructionFragment, position: Int): android.app.Dialog {
        val list = screen.findViewById<RecyclerView>(R.id.rv_instructions)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun instructionsAnswerHelpfulOrAReasonOrOpenFeedback() {
        val screen = Robolectric.buildActivity(InstructionFragment::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.rv_instructions)
        // Categories other than general and other come first.
        assertEquals(screen.getString(R.string.instruction_start),
            (list.findViewHolderForAdapterPosition(0) as ui.instruction.listeners.InstructionViewHolder).nameView.text)

        val first = openRow(screen, 0)
        first.findViewById<Button>(R.id.btn_helpful).performClick()
        assertEquals(View.GONE, first.findViewById<View>(R.id.content_group).visibility)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.helpful_thanks).visibility)
        // The helpful answer is checked through the line logged under the Analytics tag, which
        // must name instruction_feedback and helpful=true.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.contains("instruction_feedback") && it.msg.contains("helpful=true") })

        val second = openRow(screen, 1)
        second.findViewById<Button>(R.id.btn_not_helpful).performClick()
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.reasons_group).visibility)
        // Checking a reason is enough, with no submit click, to hide the reasons and show the
        // thanks.
        second.findViewById<RadioButton>(R.id.rb_hard_to_understand).isChecked = true
        assertEquals(View.GONE, second.findViewById<View>(R.id.reasons_group).visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.reason_thanks).visibility)

        val third = openRow(screen, 2)
        third.findViewById<Button>(R.id.btn_not_helpful).performClick()
        third.findViewById<RadioButton>(R.id.rb_others).isChecked = true
        // Choosing others closes this dialog; idling then lets the feedback fragment be added.
        assertFalse(third.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        val feedback = screen.supportFragmentManager.findFragmentByTag("feedbackFragment") as FeedbackFragment

        val options = feedback.getBinding().rvOptions
        // Option 0 is clicked once and option 1 twice, so the second click deselects it and only
        // #gps stays selected.
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("#gps"), feedback.selectedItems)
        feedback.getBinding().etFeedback.setText("Lost the signal in the park")
        feedback.getBinding().btnSendFeedback.performClick()
        // The started activity is a chooser, and the send intent sits in its EXTRA_INTENT.
        val sent = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        // The text is the selected tags, a newline, then the typed feedback.
        assertEquals("#gps\nLost the signal in the park", sent.getStringExtra(Intent.EXTRA_TEXT))
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the fragment must be gone from the manager.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("feedbackFragment") == null)
    }
}
