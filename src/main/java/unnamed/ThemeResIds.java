package unnamed;

/** The name VolumeSeekBarView uses for SkinResourceIds. */
public abstract class ThemeResIds extends SkinResourceIds {
}
