package screen

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The instruction itself in the instruction dialog, with its "was this helpful?" buttons. */
class ContentViews(
    val view: ConstraintLayout,
    val title: TextView,
    val description: TextView,
    val close: ImageView,
    val helpful: Button,
    val notHelpful: Button
)
