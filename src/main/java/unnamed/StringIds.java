/*
 * Copies string resource ids from R into static fields, so code reads StringIds.x instead of
 * R.string.x. The fields are assigned when the class loads and are not final.
 */
package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the string ids that the code names, one public static field each, taken from R. */
public abstract class StringIds {
    public static int app_name = R.string.app_name;
    /**
     * PresetNameDialog uses these two ids: the field error for an empty name and the toast for a
     * failed save.
     */
    public static int eq_preset_name_empty = R.string.eq_preset_name_empty;
    public static int eq_preset_save_failed = R.string.eq_preset_save_failed;
    public static int eq_turn_on_first = R.string.eq_turn_on_first;
    public static int equalizer2_preset_no_edited_no_deleted = R.string.equalizer2_preset_no_edited_no_deleted;
    public static int fenvaro_custom = R.string.fenvaro_custom;
    public static int fenvaro_settings = R.string.fenvaro_settings;
    public static int fenvaro_themes = R.string.fenvaro_themes;
    /**
     * These are the strings of the EQ service's notification, its channel name and its on and off
     * texts.
     */
    public static int notification_channel_name = R.string.notification_channel_name;
    public static int notification_eq_off = R.string.notification_eq_off;
    public static int notification_eq_on = R.string.notification_eq_on;
    public static int notification_turn_off = R.string.notification_turn_off;
    public static int notification_turn_on = R.string.notification_turn_on;
}
