/*
 * Gives code outside the generated R class plain int fields for two dialog styles, read once at
 * class initialisation.
 */
package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the style ids that the code names, one public static field each, taken from R. */
public abstract class Styles {
    public static int Theme_AppCompat_Light_Dialog_Alert = R.style.Theme_AppCompat_Light_Dialog_Alert;
    public static int marquee_dialog = R.style.marquee_dialog;
}
