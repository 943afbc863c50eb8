/*
 * Sends messages to logcat at debug level under one fixed tag.
 */
package unnamed

import android.util.Log

/** Debug log with the tag "EqView". */
object ViewLogger {
    private const val TAG = "EqView"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
