package app.measure

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates as the app stores them: "dd-MMM-yyyy" with English month names. */
object DateHelper {
    private const val DAY_PATTERN = "dd-MMM-yyyy"

    /** A date's key, as day_detail rows and drink logs are stored under it. */
    fun dayKey(date: Date): String = SimpleDateFormat(DAY_PATTERN, Locale.ENGLISH).format(date)

    /** Today's key, the date of today's day_detail row and drink logs. */
    fun getCurrentDate(): String = dayKey(Date())

    /** Now, the stored time of a day row. */
    fun currentTime(): Date = Date()

    /** Today's key as a day row's time, the time it is saved with. */
    fun getDayName(): Date = currentTime()

    fun parseDate(day: String): Date = SimpleDateFormat(DAY_PATTERN, Locale.ENGLISH).parse(day)!!

    /**
     * The week [weeksBack] weeks before this one, Monday to Sunday, as day keys; with [endOfDay]
     * the end key stands for the last moment of Sunday.
     */
    fun getWeekRange(weeksBack: Int, endOfDay: Boolean): Pair<String, String> {
        val monday = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            add(Calendar.WEEK_OF_YEAR, -weeksBack)
        }
        val sunday = (monday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, if (endOfDay) 7 else 6) }
        return Pair(dayKey(monday.time), dayKey(sunday.time))
    }

    fun getCurrentHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    /** A stored time of day (epoch milliseconds) as a Date. */
    fun parse(millis: Long): Date = Date(millis)

    /** A time of day as it is stored: the epoch milliseconds of hour:minute on the first day, in this time zone. */
    fun storedTime(hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        timeInMillis = 0L
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.timeInMillis

    /** A stored time of day (epoch milliseconds) as that time today, in epoch milliseconds. */
    @JvmStatic
    fun parseTime(millis: Long): Long {
        val time = Calendar.getInstance().apply { timeInMillis = millis }
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, time.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /** The hour and minute of the time, 24-hour "HH:mm" with ASCII digits. */
    @JvmStatic
    fun formatTime(millis: Long): String = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date(millis))

    /** A time stored as the text of its epoch milliseconds, as "HH:mm". */
    fun formatTime(millis: String): String = formatTime(millis.toLong())

    /** A day key ("dd-MMM-yyyy") as it is shown: "17 Dec 2026". */
    @JvmStatic
    fun formatDate(day: String): String = day.replace('-', ' ')

    /** The hour and minute of the date in this device's time zone, as "HH:mm". */
    fun format(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
}
