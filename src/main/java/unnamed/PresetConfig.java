/*
 * One shared PresetConfig whose only switch, usesNewPresetNames, is fixed to true. The private
 * constructor makes the object from getInstance the only one.
 */
package unnamed;

/**
 * How the preset list is made. This version lists the built-in presets by the names of the
 * string-array equalizer_new_eq_name after the user's presets (PresetStore), so they are told
 * apart by their position at the end of the list, not by their ids.
 */
public final class PresetConfig {
    private static final PresetConfig INSTANCE = new PresetConfig();

    private PresetConfig() {
    }

    public static PresetConfig getInstance() {
        return INSTANCE;
    }

    /** True: built-in presets take the names of equalizer_new_eq_name and close the list. */
    public boolean usesNewPresetNames() {
        return true;
    }
}
