/*
 * Copies view ids from R into non-final statics that other code reads instead of R. Because the
 * fields are not final, they are not compile-time constants: readers get the value at run time,
 * and the copy happens once, when the class is first used.
 */
package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the id ids that the code names, one public static field each, taken from R. */
public abstract class Ids {
    /**
     * findViewById gives null for any of these ids that isn't in the searched view tree, so each
     * works only with a layout that declares it.
     */
    public static int cl_settings_more = R.id.cl_settings_more;
    public static int floatingCheckBox = R.id.floatingCheckBox;
    public static int floatingRelLayout = R.id.floatingRelLayout;
    public static int marqueeRecView = R.id.marqueeRecView;
    public static int marqueeSwitch = R.id.marqueeSwitch;
    public static int marqueeSwitch2_bg = R.id.marqueeSwitch2_bg;
    public static int marqueeSwitch2_icon = R.id.marqueeSwitch2_icon;
    /**
     * The field names repeat the resource names as written, so renaming an id in XML means
     * changing both sides of its line.
     */
    public static int marquee_cancel = R.id.marquee_cancel;
    public static int marquee_item_add = R.id.marquee_item_add;
    public static int marquee_item_name = R.id.marquee_item_name;
    public static int marquee_item_swatch = R.id.marquee_item_swatch;
    public static int marquee_more_colors = R.id.marquee_more_colors;
    public static int marquee_more_preview = R.id.marquee_more_preview;
    public static int marquee_more_save = R.id.marquee_more_save;
    public static int marquee_more_speed = R.id.marquee_more_speed;
    public static int marquee_more_speed_tv = R.id.marquee_more_speed_tv;
    public static int marquee_more_width = R.id.marquee_more_width;
    public static int marquee_more_width_tv = R.id.marquee_more_width_tv;
    public static int marquee_save = R.id.marquee_save;
    public static int moreTv = R.id.moreTv;
    public static int rootLinLayout = R.id.rootLinLayout;
    public static int speedIcon = R.id.speedIcon;
    public static int speedTv = R.id.speedTv;
    public static int speedView = R.id.speedView;
    public static int titleTv = R.id.titleTv;
    public static int widthIcon = R.id.widthIcon;
    public static int widthRelLayout = R.id.widthRelLayout;
    public static int widthTv = R.id.widthTv;
    public static int widthView = R.id.widthView;
}
