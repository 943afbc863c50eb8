/*
 * Loads the drawable with AppCompatResources and the given context. The id is used as given, with
 * no lookup of a theme variant.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads a drawable by id, as the skinned views ask for it. */
public class SkinDrawables {
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
