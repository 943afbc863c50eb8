/*
 * Works like the other loggers; only the tag differs.
 */
package unnamed

import android.util.Log

/** Debug log with the tag "Equalizer". */
object LogUtils {
    private const val TAG = "Equalizer"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
