/*
 * Sends messages to Log.d under its fixed tag, at debug priority.
 */
package unnamed

import android.util.Log

/** Debug log with the tag "EqPreset". */
object LogHelper {
    private const val TAG = "EqPreset"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
