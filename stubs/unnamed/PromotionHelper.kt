// Stand-in for the promotion library's main helper (com.fenvaro.promotion), which no registry serves:
// it loads no ads and holds no promotion dialogs; back simply leaves the screen.
package unnamed

import android.app.Activity
import android.app.Application

object PromotionHelper {
    private var permissionCallback: PermissionCallback? = null

    /** Would read the promoted media-app list at that path; there is no promotion here. */
    fun initAppList(activity: Activity, path: String) {}

    fun setPermissionCallback(activity: Activity, callback: PermissionCallback) {
        permissionCallback = callback
    }

    /** No ad source: the callback hears the failure at once. */
    fun loadAds(activity: Activity, callback: LoadCallback) {
        callback.onFailed("no ad source")
    }

    /** No ad consent or promotion depends on a grant here. */
    fun onPermissionsGranted(grantedList: ArrayList<String>) {}

    /** There is no ad consent to refresh. */
    fun updateConsent(activity: Activity) {}

    fun onResume(activity: Activity) {}

    /** No promotion dialog is ever queued. */
    fun hasPendingDialog(): Boolean = false

    fun showPendingDialog(activity: Activity) {}

    /** Without an exit promotion, back leaves the screen. */
    fun handleBackPressed(activity: Activity) {
        activity.finish()
    }

    fun release(application: Application) {
        permissionCallback = null
    }
}
