/*
 * Returns fixed drawable ids for the band slider: the default, pressed and off thumbs and the
 * track background. No theme lookup happens here, so the ids never change.
 */
package unnamed;

import com.fenvaro.equalizer11.R;

/** The images of the library's band slider (com.fenvaro.eqlibrary.view.EqulizerSeekBar). */
public abstract class SeekBarImages {
    public static int normalThumb() {
        return R.drawable.btn_eq_01_default;
    }

    public static int pressedThumb() {
        return R.drawable.btn_eq_01_press;
    }

    public static int disabledThumb() {
        return R.drawable.btn_eq_01_off;
    }

    public static int trackImage() {
        return R.drawable.bg_eq_01_schedule;
    }
}
