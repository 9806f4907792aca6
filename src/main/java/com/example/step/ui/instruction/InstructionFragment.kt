/*
 * Shows instruction rows grouped by category and opens a dialog with a row's details and a helpful
 * or not helpful answer. onCreate wires the back and feedback buttons, then builds the rows from
 * categories(): the entries are sorted by CategoryOrderComparator and flattened into pairs of an
 * item and whether it ends its category. Tapping a row calls showInstruction, which builds a fresh
 * dialog and hands its binding to the close, helpful, not helpful and reason actions.
 * reportFeedback sends an answer to analytics.
 */
package com.example.step.ui.instruction

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.heightpicker.ViewUtils
import app.transition.overrideTransition
import com.example.step.app.PedometerApp
import com.example.step.model.InstructionData
import base.BaseActivity
import pedometer.stepcounter.fitnessapp.stepstracker.R
import screen.InstructionBinding
import ui.instruction.listeners.BackPressHandler
import ui.instruction.listeners.CategoryOrderComparator
import ui.instruction.listeners.DismissDialogAction
import ui.instruction.listeners.InstructionViewHolder
import ui.instruction.listeners.RadioCheckListener
import ui.instruction.listeners.ResetInstructionAction
import ui.instruction.listeners.ShowContentAction
import ui.instruction.listeners.ShowFeedbackAction

/**
 * How to get reliable step counts: the instructions by category; each opens with "was this
 * helpful?", whose answer is reported, and "others" leads to the feedback sheet.
 */
class InstructionFragment : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instruction)
        ViewUtils.setClickAction(findViewById(R.id.ic_back), false, BackPressHandler(this))
        ViewUtils.setClickAction(findViewById(R.id.tw_feedback), false, ShowFeedbackAction(this))

        // The comparator is declared over Any and cast to compare category entries. Whatever order
        // it gives, a category of two items becomes (first, false), (second, true), and the
        // one-item category becomes (item, true). So the three categories yield five rows, and
        // each flag marks its category's last row.
        @Suppress("UNCHECKED_CAST")
        val rows = categories().entries.sortedWith(CategoryOrderComparator<Any>(this) as Comparator<Map.Entry<String, List<InstructionData>>>)
            .flatMap { (_, items) -> items.mapIndexed { i, item -> item to (i == items.lastIndex) } }
        // The adapter reads the rows list captured above, which is built once here and never
        // changed, so the list stays fixed for the life of the screen.
        findViewById<RecyclerView>(R.id.rv_instructions).apply {
            layoutManager = LinearLayoutManager(this@InstructionFragment)
            adapter = object : RecyclerView.Adapter<InstructionViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    InstructionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.instruction_item, parent, false))

                override fun getItemCount() = rows.size

                override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
                    val (item, lastOfCategory) = rows[position]
                    holder.nameView.text = item.name
                    holder.iconView.setImageResource(item.image)
                    // INVISIBLE keeps the divider's space, so a category's last row keeps the same
                    // height as the others while its divider is hidden.
                    holder.dividerView.visibility = if (lastOfCategory) View.INVISIBLE else View.VISIBLE
                    // Holders are recycled, so the listener is set again on each bind; otherwise a
                    // reused row would open the item it showed before.
                    holder.rootView.setOnClickListener { showInstruction(item) }
                }
            }
        }
    }

    /**
     * Each string is read from resources when this is called, and onCreate calls it only once. The
     * map's insertion order does not decide the display order, because onCreate sorts the entries
     * first.
     */
    private fun categories(): Map<String, List<InstructionData>> = linkedMapOf(
        getString(R.string.other) to listOf(InstructionData(R.drawable.ic_instruction, getString(R.string.instruction_restart), getString(R.string.instruction_restart_detail))),
        getString(R.string.general) to listOf(
            InstructionData(R.drawable.ic_instruction, getString(R.string.instruction_carry), getString(R.string.instruction_carry_detail)),
            InstructionData(R.drawable.ic_instruction, getString(R.string.instruction_battery), getString(R.string.instruction_battery_detail))
        ),
        getString(R.string.instruction_steps) to listOf(
            InstructionData(R.drawable.ic_instruction, getString(R.string.instruction_start), getString(R.string.instruction_start_detail)),
            InstructionData(R.drawable.ic_instruction, getString(R.string.instruction_sensor), getString(R.string.instruction_sensor_detail))
        )
    )

    private fun showInstruction(item: InstructionData) {
        // Each tap inflates its own binding and dialog, so the answer views of one instruction
        // never carry over to the next.
        val binding = InstructionBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        // At the screen's usable width, so the YES / NO buttons keep their words on one line.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.contentViews.title.text = item.name
        binding.contentViews.description.text = item.description
        ViewUtils.setClickAction(binding.contentViews.close, false, DismissDialogAction(dialog))
        // The helpful action gets the binding, this screen and the item's name. The not helpful
        // action gets only the binding.
        ViewUtils.setClickAction(binding.contentViews.helpful, false, ResetInstructionAction(binding, this, item.name))
        ViewUtils.setClickAction(binding.contentViews.notHelpful, false, ShowContentAction(binding))
        // The reason listener receives the dialog as well as the binding, the screen and the name.
        binding.reasons.setOnCheckedChangeListener(RadioCheckListener(binding, this, item.name, dialog))
        dialog.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the transition applies to the screen that is closing.
        overrideTransition()
    }

    companion object {
        @Suppress("ObjectPropertyName")
        const val `$stable` = 0

        /**
         * Reports the answer given for the instruction called name. defaults tells which of the three
         * answers the caller left unset; it is not needed once they are passed.
         */
        @JvmStatic
        fun reportFeedback(screen: InstructionFragment, helpful: Boolean, hardToUnderstand: Boolean, doesNotWork: Boolean, name: String, defaults: Int) {
            // The safe call means nothing is logged while PedometerApp.firebaseAnalytics is null.
            // Otherwise one instruction_feedback event carries the name and all three flags.
            PedometerApp.firebaseAnalytics?.logEvent("instruction_feedback", Bundle().apply {
                putString("instruction", name)
                putBoolean("helpful", helpful)
                putBoolean("hard_to_understand", hardToUnderstand)
                putBoolean("does_not_work", doesNotWork)
            })
        }
    }
}
