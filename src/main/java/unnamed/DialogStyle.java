/*
 * Holds one set of dialog colours in a process-wide slot. The setters return this so they chain.
 * apply() puts the object itself into that slot, not a copy, so later setter calls on an applied
 * style change what dialogs read next. Until apply() runs, getCurrent() gives a style with the
 * field defaults.
 */
package unnamed;

/**
 * Colours of the preset dialogs (PresetNameDialog and its EditDialog): built with the setters (or
 * DialogStyleBuilder's names for them), made current by apply(), read by a dialog when it opens.
 */
public class DialogStyle {
    /**
     * Static, so it lasts as long as the process and is shared by every dialog; it is never null,
     * since it starts with a style and apply() only stores this.
     */
    private static DialogStyle current = new DialogStyle();

    private int backgroundColor = 0xFF23262E;
    private int titleColor = 0xFFFFFFFF;
    private int primaryColor = 0xFF2EC4B6;
    private int secondaryColor = 0xFF2EC4B6;
    private int translucentColor = 0x702EC4B6;

    public static DialogStyle getCurrent() {
        return current;
    }

    public DialogStyle setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public DialogStyle setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    /** The colour of the confirming button (OK) and of the input's line. */
    public DialogStyle setPrimaryColor(int color) {
        primaryColor = color;
        return this;
    }

    /** The colour of the other buttons (delete, cancel). */
    public DialogStyle setSecondaryColor(int color) {
        secondaryColor = color;
        return this;
    }

    /** The colour of the input's hint and clear icon. */
    public DialogStyle setTranslucentColor(int color) {
        translucentColor = color;
        return this;
    }

    public void apply() {
        current = this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getTranslucentColor() {
        return translucentColor;
    }
}
