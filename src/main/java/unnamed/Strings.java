/*
 * Copies the marquee's string ids from R into static fields. PermissionGuide shows
 * marquee_floating_guide from here.
 */
package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the string ids that the code names, one public static field each, taken from R. */
public abstract class Strings {
    public static int marquee_add_color = R.string.marquee_add_color;
    public static int marquee_allow = R.string.marquee_allow;
    public static int marquee_cancel = R.string.marquee_cancel;
    public static int marquee_color = R.string.marquee_color;
    public static int marquee_delete = R.string.marquee_delete;
    public static int marquee_floating_guide = R.string.marquee_floating_guide;
    public static int marquee_floating_permission = R.string.marquee_floating_permission;
    public static int marquee_ok = R.string.marquee_ok;
}
