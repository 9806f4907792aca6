/*
 * Binds the list of daily walk alarms to rows of item_alarm. setAlarms replaces the whole list and
 * redraws every row. Each bound row sends its switch to OnAlarmActionListener and its delete icon
 * to OnAlarmDeleteListener, and a tap on the row opens CreateAlarmActivity with that alarm.
 */
package com.example.step.reminder.dailyWalkReminder.alarmslist

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.step.reminder.dailyWalkReminder.createalarm.CreateAlarmActivity
import com.example.step.reminder.dailyWalkReminder.data.Alarm
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.util.Locale

/** One row an alarm: its time, days, title and on/off switch; a tap opens it for editing. */
class AlarmsAdapter(
    private val context: Context,
    private val actionListener: OnAlarmActionListener,
    private val deleteListener: OnAlarmDeleteListener
) : RecyclerView.Adapter<AlarmsAdapter.AlarmViewHolder>() {

    private var alarms: List<Alarm> = emptyList()

    fun setAlarms(alarms: List<Alarm>) {
        this.alarms = alarms
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AlarmViewHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm, parent, false))

    override fun getItemCount() = alarms.size

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        val alarm = alarms[position]
        // Locale.ENGLISH keeps the digits Latin whatever the device language; hour 7 and minute 5
        // show as 07:05.
        holder.time.text = String.format(Locale.ENGLISH, "%02d:%02d", alarm.hour, alarm.minute)
        // When getRecurringDaysText gives null, the row shows the once label instead.
        holder.days.text = alarm.getRecurringDaysText(context) ?: context.getString(R.string.once)
        holder.title.text = alarm.title
        // The old listener is removed before isChecked is set, so a recycled row that showed
        // another alarm does not report that alarm as toggled.
        holder.toggle.setOnCheckedChangeListener(null)
        holder.toggle.isChecked = alarm.isStarted
        holder.toggle.setOnCheckedChangeListener { _, on -> actionListener.onToggle(alarm, on) }
        holder.delete.setOnClickListener { deleteListener.onDelete(alarm) }
        holder.itemView.setOnClickListener {
            // The alarm travels as the EXTRA_ALARM parcelable, which CreateAlarmActivity reads to
            // open in edit mode.
            context.startActivity(Intent(context, CreateAlarmActivity::class.java).putExtra(CreateAlarmActivity.EXTRA_ALARM, alarm))
        }
    }

    class AlarmViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tv_alarm_time)
        val days: TextView = view.findViewById(R.id.tv_alarm_days)
        val title: TextView = view.findViewById(R.id.tv_alarm_title)
        val toggle: SwitchCompat = view.findViewById(R.id.switch_alarm)
        val delete: ImageView = view.findViewById(R.id.ic_delete_alarm)
    }
}
