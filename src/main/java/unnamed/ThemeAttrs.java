package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the attr ids that the code names, one public static field each, taken from R. */
public abstract class ThemeAttrs {
    public static int colorAccent = R.attr.colorAccent;
    public static int dialog_bg = R.attr.dialog_bg;
    public static int dialog_title = R.attr.dialog_title;
}
