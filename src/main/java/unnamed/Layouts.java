/*
 * Marquee layout ids, copied from R the same way as in Ids, into non-final fields read at run
 * time.
 */
package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the layout ids that the code names, one public static field each, taken from R. */
public abstract class Layouts {
    public static int marquee_activity_settings3 = R.layout.marquee_activity_settings3;
    public static int marquee_dialog_settings = R.layout.marquee_dialog_settings;
    public static int marquee_item_color = R.layout.marquee_item_color;
}
