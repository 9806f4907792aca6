package daydetail

import com.example.step.database.DayDetail
import com.example.step.database.TrackHistory
import java.util.Date

/** The day_detail table: one row a day, its total and one column an hour. */
interface DayDetailDao {
    fun insert(dayDetail: DayDetail)

    fun deleteByDate(date: String)

    /** The day's total steps. */
    fun updateTotalSteps(steps: Int, date: String)

    /** Days whose timestamp lies from start to end, both included, oldest first. */
    fun getDaysBetween(start: Date, end: Date): List<DayDetail>

    fun updateColumn0(steps: Int, date: String)
    fun updateColumn1(steps: Int, date: String)
    fun updateColumn2(steps: Int, date: String)
    fun updateColumn3(steps: Int, date: String)
    fun updateColumn4(steps: Int, date: String)
    fun updateColumn5(steps: Int, date: String)
    fun updateColumn6(steps: Int, date: String)
    fun updateColumn7(steps: Int, date: String)
    fun updateColumn8(steps: Int, date: String)
    fun updateColumn9(steps: Int, date: String)
    fun updateColumn10(steps: Int, date: String)
    fun updateColumn11(steps: Int, date: String)
    fun updateColumn12(steps: Int, date: String)
    fun updateColumn13(steps: Int, date: String)
    fun updateColumn14(steps: Int, date: String)
    fun updateColumn15(steps: Int, date: String)
    fun updateColumn16(steps: Int, date: String)
    fun updateColumn17(steps: Int, date: String)
    fun updateColumn18(steps: Int, date: String)
    fun updateColumn19(steps: Int, date: String)
    fun updateColumn20(steps: Int, date: String)
    fun updateColumn21(steps: Int, date: String)
    fun updateColumn22(steps: Int, date: String)
    fun updateColumn23(steps: Int, date: String)

    /** Stores a recorded track in track_history and returns its new id. */
    fun insertTrack(track: TrackHistory): Long

    /** Every stored track, newest first. */
    fun getAllTracks(): List<TrackHistory>

    fun deleteTracks(ids: List<Long>)

    /** A track's edited distance and calories. */
    fun updateTrack(distance: String, kcal: String, id: Long)
}
