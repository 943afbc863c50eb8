/*
 * Two drawable ids copied from R into non-final fields, so they are read at run time rather than
 * inlined.
 */
package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the drawable ids that the code names, one public static field each, taken from R. */
public abstract class LibDrawables {
    public static int bg_eq_01_default = R.drawable.bg_eq_01_default;
    public static int ic_delete_text = R.drawable.ic_delete_text;
}
