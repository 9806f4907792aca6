package app.scheduler

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reads the stored day keys ("dd-MMM-yyyy", English) as dates. */
class DateConverter {
    fun toDate(value: String?): Date? = try {
        value?.let { SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(it) }
    } catch (e: Exception) {
        null
    }
}
