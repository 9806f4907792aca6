package base

import androidx.appcompat.app.AppCompatActivity

/** The base of the screens that the code names fragments but starts as activities. */
open class BaseFragment : AppCompatActivity()
