/*
 * Requests POST_NOTIFICATIONS from an activity and records whether that request was granted. The
 * activity must pass its permission result to onRequestPermissionsResult before it calls
 * isGranted. isGranted trusts that record or, failing it, whether notifications are enabled right
 * now.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the notification permission (Android 13 and later) that the service's notification
 * needs, and tells the caller when its request ended with notifications allowed.
 */
object NotificationPermissionHelper {
    const val REQUEST_CODE = 0x4e51

    /** The outcome of the last permission request, until the next one. */
    private var lastRequestGranted = false

    @JvmStatic
    fun requestPermission(activity: Activity) {
        // Below Android 13 there is no runtime request, so nothing is asked and no result will
        // arrive.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED
        ) return
        // The record is reset first, so a grant from an earlier request can't answer for this one.
        lastRequestGranted = false
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE
        )
    }

    @JvmStatic
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        // An empty grantResults, as when the request is interrupted, counts as refused.
        lastRequestGranted =
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
    }

    /** True when requestCode is this helper's request and notifications may now be posted. */
    @JvmStatic
    fun isGranted(activity: Activity, requestCode: Int): Boolean {
        if (requestCode != REQUEST_CODE) return false
        return lastRequestGranted || NotificationManagerCompat.from(activity).areNotificationsEnabled()
    }
}
