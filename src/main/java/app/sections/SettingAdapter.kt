/*
 * Flattens settings sections into one RecyclerView list, where each added section yields a header
 * row followed by one row per item. Type 0 is a title bound directly as a TextView, and type 1 is
 * a row with an icon, name, description and switch. Row clicks and switch changes go to the
 * section's listeners.
 */
package app.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.step.model.SettingData
import com.example.step.ui.settings.SettingSection
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** The settings list: each section's title, then its rows; the drink-water row has a switch. */
class SettingAdapter : RecyclerView.Adapter<SettingAdapter.RowHolder>() {
    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * A null second part marks a section header, and each section's items always follow its header
     * directly.
     */
    private val rows = mutableListOf<Pair<SettingSection, SettingData?>>()

    fun addSection(section: SettingSection) {
        rows += section to null
        section.items.forEach { rows += section to it }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = if (rows[position].second == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
        LayoutInflater.from(parent.context).inflate(if (viewType == 0) R.layout.setting_section_title else R.layout.setting_row, parent, false)
    )

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val (section, data) = rows[position]
        val view = holder.itemView
        if (data == null) {
            (view as TextView).text = section.title
            return
        }
        view.findViewById<ImageView>(R.id.setting_icon).setImageResource(data.image)
        view.findViewById<TextView>(R.id.setting_name).text = data.name
        view.findViewById<TextView>(R.id.setting_description).text = data.description
        val switch = view.findViewById<SwitchCompat>(R.id.setting_switch)
        // The drink-water row is picked by matching its display name against the string resource,
        // so the names must be exactly equal in the current language.
        val isDrinkWater = data.name == view.context.getString(R.string.drink_water)
        switch.visibility = if (isDrinkWater) View.VISIBLE else View.GONE
        // The old listener is cleared first because a recycled holder still carries the previous
        // row's listener, and setting isChecked would otherwise fire it against the wrong data.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = data.isDrinkWater
        switch.setOnCheckedChangeListener { _, checked ->
            data.isDrinkWater = checked
            section.toggleListener.onWaterReminderSwitchChange(checked)
        }
        view.setOnClickListener { section.itemListener.onSettingClick(data) }
    }
}
