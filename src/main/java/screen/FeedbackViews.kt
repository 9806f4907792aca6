package screen

import androidx.constraintlayout.widget.ConstraintLayout

/** The thanks shown after "helpful". */
class FeedbackViews(@JvmField val root: ConstraintLayout)
