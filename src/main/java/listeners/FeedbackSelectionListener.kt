package listeners

/** A feedback option, by its tag, was picked or unpicked. */
interface FeedbackSelectionListener {
    fun onItemSelected(item: String)
    fun onItemDeselected(item: String)
}
