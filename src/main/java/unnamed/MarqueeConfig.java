/*
 * Reads and writes the marquee's settings as single values in one private SharedPreferences file.
 * Each getter and setter opens that file through prefs and uses a fixed key. Setters use apply, so
 * later reads in the same process see the change at once while the disk write finishes in the
 * background. When a key is missing, both switches read off, width reads 10 and speed reads 5.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The marquee's stored settings, in the "setting_preference" file that MarqueeSettingsDialog reads:
 * on/off, the floating (over other apps) light, width 0..20 and speed 0..15.
 */
public abstract class MarqueeConfig {
    public static final String PREFS = "setting_preference";
    public static final int DEFAULT_WIDTH = 10;
    public static final int DEFAULT_SPEED = 5;
    /**
     * MAX_WIDTH and MAX_SPEED are only bounds for callers. No method here clamps, so
     * setWidthAndSpeed stores whatever it is given: a width of 25 is stored as 25.
     */
    public static final int MAX_WIDTH = 20;
    public static final int MAX_SPEED = 15;
    private static final String KEY_ENABLE = "marquee_enable";
    private static final String KEY_FLOATING_ENABLE = "marquee_floating_enable";
    /** 1 when the user turned the floating light off. */
    private static final String KEY_FLOATING_STATE = "marquee_floating_state";
    private static final String KEY_WIDTH = "marquee_width";
    private static final String KEY_SPEED = "marquee_speed";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isMarqueeEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ENABLE, false);
    }

    public static void setMarqueeEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_ENABLE, enabled).apply();
    }

    public static boolean isFloatingEnabled(Context context) {
        return prefs(context).getBoolean(KEY_FLOATING_ENABLE, false);
    }

    public static void setFloatingEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_FLOATING_ENABLE, enabled).apply();
    }

    public static void setFloatingState(Context context, int state) {
        prefs(context).edit().putInt(KEY_FLOATING_STATE, state).apply();
    }

    /** The floating light is only offered while the marquee itself is on. */
    public static boolean isFloatingAvailable(Context context) {
        return isMarqueeEnabled(context);
    }

    public static int getWidth(Context context) {
        return prefs(context).getInt(KEY_WIDTH, DEFAULT_WIDTH);
    }

    public static int getSpeed(Context context) {
        return prefs(context).getInt(KEY_SPEED, DEFAULT_SPEED);
    }

    public static void setWidthAndSpeed(Context context, int width, int speed) {
        // Both values go into one edit and one apply, so a reader never sees a new width together
        // with an old speed.
        prefs(context).edit().putInt(KEY_WIDTH, width).putInt(KEY_SPEED, speed).apply();
    }
}
