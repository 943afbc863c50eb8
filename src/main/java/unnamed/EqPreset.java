/*
 * A plain holder that shares its level array: the constructor keeps the array passed in and
 * getBandLevels returns it, so writes through either one show in the preset. The array may differ
 * in length from the band count; reads beyond it give 0.
 */
package unnamed;

import java.util.Arrays;

/**
 * An equalizer preset: its row id in the preset store, its name and one level per band in dB
 * (-15..15). Built-in presets, which the store doesn't hold in SQLite, have an id of 0 or less.
 */
public class EqPreset {
    private int id;
    private String name;
    private int[] bandLevels;

    /** A preset with every band at 0 dB, one level per band of the equalizer. */
    public EqPreset() {
        this(0, null, new int[EqBands.Companion.getCount()]);
    }

    public EqPreset(int id, String name, int[] bandLevels) {
        this.id = id;
        this.name = name;
        this.bandLevels = bandLevels;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int[] getBandLevels() {
        return bandLevels;
    }

    /** The level of a band in dB; a band beyond the stored ones is at 0 dB. */
    public int getBandLevel(int band) {
        return band >= 0 && band < bandLevels.length ? bandLevels[band] : 0;
    }

    /** Sets the level of a band in dB, growing the levels when the band is beyond them. */
    public void setBandLevel(int band, int level) {
        if (band < 0) {
            return;
        }
        if (band >= bandLevels.length) {
            // Grows with zeros: setting band 7 on five levels gives eight, with bands 5 and 6 at 0
            // dB. The new array is no longer shared with earlier getBandLevels results.
            bandLevels = Arrays.copyOf(bandLevels, band + 1);
        }
        bandLevels[band] = level;
    }
}
