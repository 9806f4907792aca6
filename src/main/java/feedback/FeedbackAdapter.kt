/*
 * Shows feedback options as selectable text rows backed by the items list, which a caller fills
 * before calling refresh. A tap replaces the tapped item with a copy whose selection is flipped.
 * It then tells the listener that item's tag and redraws only that row.
 */
package feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.step.model.Feedback
import listeners.FeedbackSelectionListener
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** The feedback options; a tap picks or unpicks one and tells the listener its tag. */
class FeedbackAdapter(private val context: Context, private val listener: FeedbackSelectionListener) :
    RecyclerView.Adapter<FeedbackAdapter.OptionHolder>() {

    @JvmField
    var items: ArrayList<Feedback> = ArrayList()

    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionHolder(LayoutInflater.from(context).inflate(R.layout.feedback_item, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = items[position]
        holder.view.text = option.title
        holder.view.isSelected = option.isSelected
        holder.view.setOnClickListener {
            // Read at tap time rather than taken from the bind position, because the row may have
            // moved since it was bound.
            val index = holder.bindingAdapterPosition
            val toggled = items[index].copy(isSelected = !items[index].isSelected)
            items[index] = toggled
            if (toggled.isSelected) listener.onItemSelected(toggled.titleTag) else listener.onItemDeselected(toggled.titleTag)
            notifyItemChanged(index)
        }
    }

    class OptionHolder(val view: TextView) : RecyclerView.ViewHolder(view)
}
