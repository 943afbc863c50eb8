package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded backgrounds for the marquee dialog's rows and buttons: a faint fill of the colour with
 * a thin border of it, so that a control tinted in the same colour stands out on it.
 */
public abstract class BackgroundDrawables {
    public static Drawable create(int color) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor((color & 0x00FFFFFF) | 0x33000000);
        drawable.setStroke(Math.max(1, Math.round(density)), color);
        drawable.setCornerRadius(8 * density);
        return drawable;
    }
}
