package unnamed;

import com.fenvaro.equalizer11.R;

/** Holds the array ids that the code names, one public static field each, taken from R. */
public abstract class ArrayIds {
    public static int equalizer_new_eq_name = R.array.equalizer_new_eq_name;
}
