package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the string ids that the code names, one public static field each, taken from R. */
public abstract class AppStrings {
    public static int fenvaro_custom = R.string.fenvaro_custom;
}
