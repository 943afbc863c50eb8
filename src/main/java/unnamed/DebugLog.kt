/*
 * Sends debug lines to Log.d under one fixed tag.
 */
package unnamed

import android.util.Log

/** Debug log with the tag "EqSettings". */
object DebugLog {
    private const val TAG = "EqSettings"

    fun print(message: String) {
        Log.d(TAG, message)
    }
}
