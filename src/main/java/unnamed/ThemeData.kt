package unnamed

/** A theme choice as the app framework stores it: a key ("theme") and its value (the theme number). */
data class ThemeData(val key: String, val value: String)
