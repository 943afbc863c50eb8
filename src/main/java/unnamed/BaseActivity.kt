package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's AppCompat screens (main, guide, splash, settings, themes). */
open class BaseActivity : AppCompatActivity()
