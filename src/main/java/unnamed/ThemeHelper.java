/*
 * Caches the theme number in one static field shared across the process, filled lazily from the
 * default preferences on first read.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The chosen theme, 1 to 4: applyTheme stores it for the resource resolvers; until then it is the
 * "theme_position" that ThemeActivity and AppSplashActivity keep in the default preferences.
 */
public abstract class ThemeHelper {
    private static int theme;

    public static void applyTheme(int index) {
        theme = index;
    }

    public static int getTheme() {
        // 0 marks the cache as unset; a stored value of 0 would be re-read on every call.
        if (theme == 0) {
            Context context = AppContextHolder.getContext();
            // With no context yet, 1 is returned without caching, so a later call can still read
            // the preference.
            if (context == null) {
                return 1;
            }
            theme = PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_position", 1);
        }
        return theme;
    }
}
