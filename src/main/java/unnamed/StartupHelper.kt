/*
 * Starts GuideActivity over the calling activity while show_guide is true. It never clears the
 * flag, so the guide opens on every call until setShowGuide(false) is called.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.fenvaro.equalizer11.GuideActivity

/** What the main screen does on start: it opens the guide over itself until the guide has been shown. */
object StartupHelper {
    fun init(activity: Activity) {
        if (PrefsHelper.isShowGuide(activity)) {
            activity.startActivity(Intent(activity, GuideActivity::class.java))
        }
    }
}
