package listeners

import com.example.step.database.TrackHistory

/** Today's count starts again from zero. */
interface ResetStepsListener {
    fun resetTodaySteps()
}

/** The device has no step counter. */
interface NoSensorListener {
    fun onNoSensorFound()
}

/** The answer to the battery optimisation sheet. */
interface BatteryOptimizationListener {
    fun onAllowBatteryOptimization()
    fun onCancelBatteryOptimization()
}

/** A day of the week's bars was tapped. */
interface DayClickListener {
    fun onDayClicked(position: Int)
}

/** Told the tracks selected in the history. */
interface HistoryLoadListener {
    fun onHistoryLoaded(trackHistory: ArrayList<TrackHistory>)
}
