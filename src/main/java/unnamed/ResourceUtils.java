/*
 * Passes the context and drawable id straight to SkinDrawables.getDrawable and returns its result
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The name EQService uses for SkinDrawables.getDrawable (the notification's large icon). */
public abstract class ResourceUtils {
    public static Drawable getDrawable(Context context, int resId) {
        return SkinDrawables.getDrawable(context, resId);
    }
}
