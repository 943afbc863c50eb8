package unnamed;

/** The name VolumeSeekBarView uses for SkinDrawables. */
public abstract class ThemeDrawables extends SkinDrawables {
}
