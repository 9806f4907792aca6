/*
 * Shows stored tracks in a RecyclerView, one row with date, distance, calories and duration. A tap
 * calls the item listener unless selection mode is on, in which case it flips the row's selection.
 * A long press turns selection mode on and flips that row. Each flip redraws the row and hands the
 * fragment a fresh list of the selected tracks.
 */
package com.example.step.ui.tracking.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.step.database.TrackHistory
import listeners.HistoryLoadListener
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * The stored tracks, one row each: a tap opens the track; a long press starts selecting, and
 * then each tap selects or unselects a row. The fragment hears the selection after each change.
 */
class HistoryAdapter(
    private val activity: FragmentActivity, private val listener: ItemListener, private val fragment: Fragment
) : RecyclerView.Adapter<HistoryAdapter.RowHolder>() {
    fun interface ItemListener {
        fun onItemRootViewClicked(history: TrackHistory?)
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.history_date)
        val distance: TextView = view.findViewById(R.id.history_distance)
        val calories: TextView = view.findViewById(R.id.history_calories)
        val duration: TextView = view.findViewById(R.id.history_duration)
    }

    /**
     * Set by a long press. This class never clears it, so leaving selection mode is up to whoever
     * holds the adapter.
     */
    @JvmField
    var selectionMode = false
    private var tracks: List<TrackHistory> = emptyList()

    /**
     * The whole list is replaced and every row is rebound.
     */
    fun updateList(list: ArrayList<TrackHistory>) {
        tracks = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(activity).inflate(R.layout.history_item, parent, false))

    override fun getItemCount() = tracks.size

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val track = tracks[position]
        holder.date.text = track.date
        holder.distance.text = activity.getString(R.string.report_distance, track.distance)
        holder.calories.text = activity.getString(R.string.report_calories, track.kcal)
        holder.duration.text = track.duration
        // Selection is stored on each TrackHistory, so it survives rebinding and scrolling.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, if (track.isSelected) R.color.home_card_color else R.color.white))
        holder.itemView.setOnClickListener {
            // The position is captured at bind time and used for the row refresh.
            if (selectionMode) toggle(track, position) else listener.onItemRootViewClicked(track)
        }
        holder.itemView.setOnLongClickListener {
            selectionMode = true
            toggle(track, position)
            // Returning true consumes the long press, so the click handler does not also run.
            true
        }
    }

    private fun toggle(track: TrackHistory, position: Int) {
        track.isSelected = !track.isSelected
        // Only this row is rebound. The fragment, which must implement HistoryLoadListener or the
        // cast throws, then gets a new list of all tracks still selected.
        notifyItemChanged(position)
        (fragment as HistoryLoadListener).onHistoryLoaded(ArrayList(tracks.filter { it.isSelected }))
    }
}
