/*
 * Gives fixed colours and switch choices for the marquee's settings dialog, most of them the one
 * theme colour, and draws the switch's on-knob. Every getter returns a constant. Only
 * getSwitchOnBitmap keeps state: a bitmap cached in a static field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** The colours of the marquee's settings dialog and its controls. */
public abstract class MarqueeTheme {
    private static final int THEME_COLOR = 0xFF2E9BFF;
    private static Bitmap switchOnBitmap;

    public static int getThemeColor() {
        return THEME_COLOR;
    }

    public static int getDialogBackgroundColor() {
        return 0xFF22242C;
    }

    public static int getTextColor() {
        return Color.WHITE;
    }

    public static int getButtonTextColor() {
        return Color.WHITE;
    }

    public static int getSeekBarColor() {
        return THEME_COLOR;
    }

    public static int getWidthSeekBarColor() {
        return THEME_COLOR;
    }

    public static int getSpeedSeekBarColor() {
        return THEME_COLOR;
    }

    public static int getPickerDefaultColor() {
        return Color.WHITE;
    }

    /** The plain switch, not the icon-on-background pair. */
    public static boolean useThemedSwitch() {
        return false;
    }

    public static boolean useThemedButtonText() {
        return false;
    }

    public static boolean useThemedPickerColor() {
        return true;
    }

    /** The switch's knob when on: a white disc ringed with the theme colour. */
    public static synchronized Bitmap getSwitchOnBitmap() {
        // The null check inside a synchronized method means the bitmap is drawn once and then
        // shared by every caller, so no caller may draw into it or recycle it.
        if (switchOnBitmap == null) {
            int size = 48;
            switchOnBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Canvas canvas = new Canvas(switchOnBitmap);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            paint.setColor(THEME_COLOR);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            // The ring sits 2 px in from the edge because a 4 px stroke is centred on its path.
            // Radius 24 - 2 = 22 puts the stroke between 20 and 24, inside the 48 px bitmap.
            canvas.drawCircle(size / 2f, size / 2f, size / 2f - 2, paint);
        }
        return switchOnBitmap;
    }
}
