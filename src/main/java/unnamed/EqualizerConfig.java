/*
 * A volatile static, so a count set on one thread is seen by readers on others; counts of 0 or
 * less are ignored and the last good value is kept.
 */
package unnamed;

/** The equalizer's band count, as the service's Equalizer reports it. */
public abstract class EqualizerConfig {
    /** Bands the screens lay out before the service has made its Equalizer. */
    public static final int DEFAULT_BAND_COUNT = 5;

    private static volatile int bandCount = DEFAULT_BAND_COUNT;

    public static int getBandCount() {
        return bandCount;
    }

    /** Called by the effect controller with the number of bands of the Equalizer it made. */
    public static void setBandCount(int count) {
        if (count > 0) {
            bandCount = count;
        }
    }
}
