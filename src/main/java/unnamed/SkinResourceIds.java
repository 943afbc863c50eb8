/*
 * Swaps a resource id for the current theme's variant by name. It strips a trailing _theme and one
 * digit, then looks the name up again. For example, drawable bg_theme3 under theme 2 looks for
 * bg_theme2 and falls back to bg when that does not exist.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Maps a resource id to the current theme's variant of it: for themes 2 to 4 the resource of the
 * same type named with the suffix "_theme" plus the theme's number, and for theme 1 (or where the
 * theme has no variant) the plain resource. Ids that are already a variant map back the same way.
 */
public class SkinResourceIds {
    private static final String SUFFIX = "_theme";

    public static int resolve(int resId) {
        Context context = AppContextHolder.getContext();
        // With id 0 or no app context there is nothing to look up, so the id comes back unchanged.
        // An unknown id also comes back unchanged, through the catch.
        if (resId == 0 || context == null) {
            return resId;
        }
        Resources resources = context.getResources();
        try {
            String type = resources.getResourceTypeName(resId);
            String name = resources.getResourceEntryName(resId).replaceFirst(SUFFIX + "\\d$", "");
            String packageName = resources.getResourcePackageName(resId);
            int theme = ThemeHelper.getTheme();
            int variant = theme > 1 ? resources.getIdentifier(name + SUFFIX + theme, type, packageName) : 0;
            // If the stripped name has no resource either, getIdentifier gives 0, so a variant
            // without a plain resource maps to 0.
            return variant != 0 ? variant : resources.getIdentifier(name, type, packageName);
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
