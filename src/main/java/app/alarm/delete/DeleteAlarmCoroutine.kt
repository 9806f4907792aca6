/*
 * Deletes the alarm that CreateAlarmActivity is showing, then returns to the alarm list. The
 * database delete runs in the caller's context, and all the UI steps after it run on the main
 * thread.
 */
package app.alarm.delete

import android.content.Intent
import app.heightpicker.showMessage
import app.transition.overrideTransition
import com.example.step.reminder.dailyWalkReminder.alarmslist.AlarmsListActivity
import com.example.step.reminder.dailyWalkReminder.createalarm.CreateAlarmActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pedometer.stepcounter.fitnessapp.stepstracker.R

internal class DeleteAlarmCoroutine(
    private val activity: CreateAlarmActivity,
    private val dialog: BottomSheetDialog,
) {

    suspend fun invokeSuspend() {
        val alarmViewModel = activity.alarmViewModel()
        val alarmId = activity.alarmId
        alarmViewModel.database.dao.deleteById(alarmId)
        withContext(Dispatchers.Main) {
            dialog.dismiss()
            // When activity.alarm is null, the scheduled alarm is not cancelled, but the database
            // row has already been deleted.
            activity.alarm?.cancelAlarm(activity, activity.alarmId)
            activity.showMessage(activity.resources.getString(R.string.alarm_delete_successfully))
            activity.finish()
            Intent(activity, AlarmsListActivity::class.java).apply {
                // With CLEAR_TOP, if an AlarmsListActivity is already in the task, every activity
                // above it is closed.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also {
                activity.startActivity(it)
                activity.overrideTransition()
            }
        }
    }

}
