/*
 * load forwards to the inherited getDrawable unchanged, so both give the same result for the same
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The names MyEditText and the widgets use for SkinDrawables.getDrawable. */
public abstract class DrawableLoader extends SkinDrawables {
    public static Drawable load(Context context, int resId) {
        return getDrawable(context, resId);
    }
}
