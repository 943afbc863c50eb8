/*
 * Gives the style id popwin_anim_style under a name outside R.
 */
package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the style ids that the code names, one public static field each, taken from R. */
public abstract class StyleIds {
    public static int popwin_anim_style = R.style.popwin_anim_style;
}
