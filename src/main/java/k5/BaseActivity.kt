package k5

import androidx.appcompat.app.AppCompatActivity

/** The base of the reminder screens. */
open class BaseActivity : AppCompatActivity()
