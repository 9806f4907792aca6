package adapters

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.waterreminder.tasks.WaterReminderViewModel
import app.waterreminder.tasks.deleteDrinkLogsCoroutine
import app.waterreminder.tasks.insertDrinkLogsCoroutine
import com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * Home's water cups: each drunk cup, the cups still to drink and a last one for the goal. Tapping
 * an empty cup logs a drink, tapping a drunk one takes it back.
 */
class StepsAdapter(private val activity: Activity, private val onChange: () -> Unit) :
    RecyclerView.Adapter<StepsAdapter.CupHolder>() {
    class CupHolder(val cup: TextView) : RecyclerView.ViewHolder(cup)

    private var cups: List<DrinkWaterLogs> = emptyList()
    private var labels: List<String> = emptyList()
    private val viewModel by lazy { ViewModelProvider(activity as ComponentActivity)[WaterReminderViewModel::class.java] }

    fun setNewListWithTheme(list: ArrayList<DrinkWaterLogs>, theme: Int, cupLabels: ArrayList<String>) {
        cups = list
        labels = cupLabels
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CupHolder(TextView(activity).apply {
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120)
    })

    override fun getItemCount() = cups.size

    override fun onBindViewHolder(holder: CupHolder, position: Int) {
        val cup = cups[position]
        val drunk = !cup.isInitialIcon && !cup.isLastItem
        holder.cup.text = if (cup.isLastItem) activity.getString(R.string.goal) else labels.getOrElse(cup.drinkAmount) { "" }
        holder.cup.setBackgroundColor(ContextCompat.getColor(activity, if (drunk) R.color.blue else R.color.home_card_color))
        holder.cup.setTextColor(ContextCompat.getColor(activity, if (drunk) R.color.white else R.color.text_primary))
        holder.cup.setOnClickListener {
            if (cup.isLastItem) return@setOnClickListener
            (activity as ComponentActivity).lifecycleScope.launch(Dispatchers.IO) {
                if (drunk) deleteDrinkLogsCoroutine(viewModel, cup)
                else insertDrinkLogsCoroutine(viewModel, cup.copy(id = 0, isInitialIcon = false, time = System.currentTimeMillis()))
                viewModel.loadDrinkLogs()
            }
            onChange()
        }
    }
}
