package unnamed

import android.content.Context
import android.preference.PreferenceManager

/** The settings screen's "changed" toggle, kept in the default preferences (off until set). */
object ChangedSetting {
    private const val KEY = "is_checkbox_changed"

    fun isEnabled(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY, false)

    fun setEnabled(context: Context, enabled: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY, enabled).apply()
    }
}
