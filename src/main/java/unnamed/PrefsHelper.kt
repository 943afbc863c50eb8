/*
 * Keeps the show_guide flag in the app's default SharedPreferences. The flag reads true until
 * setShowGuide stores false, and the write uses apply, so it reaches memory at once and the disk
 * later.
 */
package unnamed

import android.content.Context
import android.preference.PreferenceManager

/** App flags kept in the default preferences. */
object PrefsHelper {
    private const val KEY_SHOW_GUIDE = "show_guide"

    /** True until the guide has been shown through to the main screen. */
    fun isShowGuide(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_SHOW_GUIDE, true)

    fun setShowGuide(context: Context, show: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_SHOW_GUIDE, show).apply()
    }
}
