/*
 * Copies the styleable arrays and indices of three custom views from R. Each int[] lists a view's
 * attributes for obtainStyledAttributes. Each int after it is one attribute's index in the
 * TypedArray that call returns, so ArcProgressView_bassOn locates bassOn.
 */
package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the styleable ids that the code names, one public static field each, taken from R. */
public abstract class StyleableIds {
    /**
     * An index only has meaning with its own array. Reading ArcProgressView_bass from a TypedArray
     * made with EqulizerSeekBar would read some other attribute.
     */
    public static int[] ArcProgressView = R.styleable.ArcProgressView;
    public static int ArcProgressView_bass = R.styleable.ArcProgressView_bass;
    public static int ArcProgressView_bassBottom = R.styleable.ArcProgressView_bassBottom;
    public static int ArcProgressView_bassOff = R.styleable.ArcProgressView_bassOff;
    public static int ArcProgressView_bassOn = R.styleable.ArcProgressView_bassOn;
    public static int ArcProgressView_progressBarBg = R.styleable.ArcProgressView_progressBarBg;
    public static int ArcProgressView_progressBarOff = R.styleable.ArcProgressView_progressBarOff;
    public static int ArcProgressView_progressBarOn = R.styleable.ArcProgressView_progressBarOn;
    public static int[] EqulizerSeekBar = R.styleable.EqulizerSeekBar;
    public static int EqulizerSeekBar_seekBarBg = R.styleable.EqulizerSeekBar_seekBarBg;
    public static int EqulizerSeekBar_seekBarOff = R.styleable.EqulizerSeekBar_seekBarOff;
    public static int EqulizerSeekBar_seekBarOn = R.styleable.EqulizerSeekBar_seekBarOn;
    public static int EqulizerSeekBar_thumb = R.styleable.EqulizerSeekBar_thumb;
    public static int EqulizerSeekBar_thumbOff = R.styleable.EqulizerSeekBar_thumbOff;
    public static int EqulizerSeekBar_thumbOn = R.styleable.EqulizerSeekBar_thumbOn;
    /**
     * All values are copied when the class loads, so each group stays matched to the R it came
     * from.
     */
    public static int[] VolumeSeekBarView = R.styleable.VolumeSeekBarView;
    public static int VolumeSeekBarView_volumeIsHorizontal = R.styleable.VolumeSeekBarView_volumeIsHorizontal;
    public static int VolumeSeekBarView_volumeSeekBarBg = R.styleable.VolumeSeekBarView_volumeSeekBarBg;
    public static int VolumeSeekBarView_volumeSeekBarOff = R.styleable.VolumeSeekBarView_volumeSeekBarOff;
    public static int VolumeSeekBarView_volumeSeekBarOn = R.styleable.VolumeSeekBarView_volumeSeekBarOn;
    public static int VolumeSeekBarView_volumeThumb = R.styleable.VolumeSeekBarView_volumeThumb;
    public static int VolumeSeekBarView_volumeThumbOff = R.styleable.VolumeSeekBarView_volumeThumbOff;
}
