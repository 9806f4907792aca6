package app.scheduler

object StringUtils {
    /** Turns the digits of any script (such as Arabic-Indic) into ASCII digits, so the text parses. */
    @JvmStatic
    fun normalize(text: String): String = buildString {
        text.forEach { append(if (Character.isDigit(it)) Character.forDigit(Character.getNumericValue(it), 10) else it) }
    }
}
