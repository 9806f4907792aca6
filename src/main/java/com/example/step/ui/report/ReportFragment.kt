/*
 * Shows one day of the current week with its hourly bar chart, its steps, distance, calories and
 * walking time, and the week's total. The day comes from an index shared through a view model
 * scoped to the activity. onCreateView wires the views and observes that index, and each change
 * reaches showDay. showDay loads the week's rows from the database on the IO dispatcher and passes
 * the chosen day's row to show on the main thread. moveDay only writes the shared index, so the
 * observer drives every redraw.
 */
package com.example.step.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.heightpicker.DistanceFormatter
import app.heightpicker.StepStatsUtil
import app.heightpicker.ViewUtils
import app.home.handlers.AchievementsViewModel
import app.measure.DateHelper
import app.screen.LayoutBindings
import app.units.UnitConverter
import com.example.step.database.DayDetail
import com.example.step.database.StepsDatabase
import com.example.step.widget.RoundedBarChart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * The report page: one day of this week (the shared selectedDayIndex, Monday 0; today when unset)
 * with its hourly steps, its steps, distance, calories and walking time, and the week's total.
 */
class ReportFragment : Fragment() {
    lateinit var binding: LayoutBindings
    lateinit var viewModel: AchievementsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_report, container, false)
        fun <T : View> find(id: Int): T = root.findViewById(id)
        // The constructor is positional, and the code below reads these views back by name
        // (leftFrame, titleView, valueOne and so on). Moving an argument changes which view each
        // of those names refers to; the nulls fill slots this screen does not use.
        binding = LayoutBindings(
            root as ScrollView, null, find<RoundedBarChart>(R.id.hourly_chart), find(R.id.report_date),
            find(R.id.report_week_total), find(R.id.hourly_axis), null, null, find<LinearLayout>(R.id.report_column),
            null, null, find(R.id.previous_day_icon), find<FrameLayout>(R.id.previous_day), find<FrameLayout>(R.id.next_day),
            find(R.id.next_day_icon), null, null, null, null, null,
            find(R.id.report_steps), find(R.id.report_distance), find(R.id.report_calories), find(R.id.report_time)
        )
        // Scoped to the activity, so the selected day outlives this fragment's view and is the
        // same value any other fragment of that activity reads.
        viewModel = ViewModelProvider(requireActivity())[AchievementsViewModel::class.java]
        ViewUtils.setClickAction(binding.leftFrame, false) { moveDay(-1) }
        ViewUtils.setClickAction(binding.rightFrame, false) { moveDay(1) }
        // The axis caption spans the first and last hour labels.
        binding.footerView.text = "${StepStatsUtil.hourLabels().first()} – ${StepStatsUtil.hourLabels().last()}"
        // The observer only fires once the index holds a value.
        viewModel.selectedDayIndex.observe(viewLifecycleOwner) { showDay(it) }
        // When the index is unset, today is drawn directly without writing the index. It stays
        // null, so moveDay also counts from today.
        if (viewModel.selectedDayIndex.value == null) showDay(todayIndex())
        return root
    }

    private fun todayIndex() = StepStatsUtil.weekdayIndex(DateHelper.getCurrentDate())

    private fun moveDay(step: Int) {
        // The step starts from the stored index, or today when unset, and is clamped to the week.
        // For example, unset on a Thursday (3) plus 1 gives 4, and Sunday (6) plus 1 stays 6.
        // LiveData still dispatches the unchanged value, so the same day is reloaded.
        val day = ((viewModel.selectedDayIndex.value ?: todayIndex()) + step).coerceIn(0, 6)
        viewModel.selectedDayIndex.value = day
    }

    private fun showDay(index: Int) {
        // The database read runs on the IO dispatcher inside the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {
            // The week's bounds are parsed to limit the query, and the start also serves as day
            // index 0 that the index counts from.
            val week = DateHelper.getWeekRange(0, true)
            val days = StepsDatabase.getInstance(requireContext()).dayDetailDao()
                .getDaysBetween(DateHelper.parseDate(week.first), DateHelper.parseDate(week.second))
            val totals = StepStatsUtil.weeklyStepTotals(days)
            val monday = Calendar.getInstance().apply { time = DateHelper.parseDate(week.first) }
            // The index is added as days to the week's start, e.g. index 2 gives the start plus
            // two days. Calendar carries the sum into the next month when needed.
            monday.add(Calendar.DAY_OF_MONTH, index)
            val key = DateHelper.dayKey(monday.time)
            // When several rows share the key, the last one in the list wins. When no row matches,
            // null is passed and show draws zeros.
            withContext(Dispatchers.Main) { show(key, totals.second, days.lastOrNull { it.date == key }) }
        }
    }

    private fun show(date: String, weekSteps: Int, day: DayDetail?) {
        // A missing day counts as 0 steps, so distance, calories and time are derived from 0 as
        // well.
        val steps = day?.totalSteps ?: 0
        binding.titleView.text = date
        binding.subtitleView.text = getString(R.string.week_steps, weekSteps)
        (binding.secondView as RoundedBarChart).values = day?.let { hourly(it) } ?: List(24) { 0 }
        (binding.valueOne as TextView).text = getString(R.string.report_steps, steps)
        (binding.valueTwo as TextView).text = getString(R.string.report_distance, DistanceFormatter.format(UnitConverter.distanceForSteps(steps)))
        (binding.valueThree as TextView).text = getString(R.string.report_calories, DistanceFormatter.format(UnitConverter.caloriesForSteps(steps)))
        (binding.valueFour as TextView).text = StepStatsUtil.walkingTime(steps, true)
    }

    /**
     * Returns h0 to h23 in order, 24 values, the same length as the zero-filled list used when the
     * day has no row.
     */
    private fun hourly(day: DayDetail) = with(day) {
        listOf(h0, h1, h2, h3, h4, h5, h6, h7, h8, h9, h10, h11, h12, h13, h14, h15, h16, h17, h18, h19, h20, h21, h22, h23)
    }
}
