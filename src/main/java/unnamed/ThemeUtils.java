/*
 * Two static helpers: one resolves a colour attribute through the context's theme, the other maps
 * a resource id to the current skin's variant before loading it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/** Reads colours from the theme and drawables in the current skin's variant. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The colour of a theme attribute, or 0 (transparent) when the theme doesn't set it. */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        // An attribute that refers to a colour resource is loaded through the theme; an inline
        // colour has no resource id and its value sits in data.
        if (value.resourceId != 0) {
            return context.getResources().getColor(value.resourceId, context.getTheme());
        }
        return value.data;
    }

    /** The drawable of the current theme when it has its own variant of resId, else resId's. */
    public static Drawable getDrawable(Context context, int resId) {
        return SkinDrawables.getDrawable(context, SkinResourceIds.resolve(resId));
    }
}
