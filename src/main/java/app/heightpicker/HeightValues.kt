package app.heightpicker

/** The profile values shown before the user picks any ("<number> <unit>" for height and weight). */
object HeightValues {
    const val DEFAULT_AGE = "25"
    const val DEFAULT_STEPS = "6000"
    const val DEFAULT_HEIGHT = "5.7 ft+in"
    const val DEFAULT_WEIGHT = "154.3 lbs"
}
