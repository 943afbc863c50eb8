// Stand-in for the promotion library's utilities (com.fenvaro.promotion), which no registry serves: rating
// and update checks open the app's store page; ads are never removed (unpaid).
package unnamed

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fenvaro.promotion.ads.helper.AdsHelper

object PromotionUtils {
    /** The gift entry is shown (the gift wall stand-in is a plain page). */
    fun isGiftHidden(): Boolean = false

    fun rateApp(activity: Activity) {
        openStorePage(activity)
    }

    /** Updates come from the store, so its page for this app is opened. */
    fun checkUpdate(activity: Activity) {
        openStorePage(activity)
    }

    fun isAdsRemoved(context: Context): Boolean =
        AdsHelper.getInstance(context.applicationContext as Application).isRemoveAds()

    private fun openStorePage(activity: Activity) {
        val id = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
                )
            } catch (e2: ActivityNotFoundException) {
                // Neither a store nor a browser: nothing to open.
            }
        }
    }
}
