package unnamed;

/**
 * Colours of the name dialog (PresetNameDialog): built with the setters, made current by apply(),
 * read by the dialog when it opens.
 */
public class DialogStyleBuilder {
    private static DialogStyleBuilder current = new DialogStyleBuilder();

    private int backgroundColor = 0xFF23262E;
    private int titleColor = 0xFFFFFFFF;
    private int positiveColor = 0xFF2EC4B6;
    private int negativeColor = 0xFF2EC4B6;
    private int hintColor = 0x702EC4B6;

    public static DialogStyleBuilder getCurrent() {
        return current;
    }

    public DialogStyleBuilder setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public DialogStyleBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public DialogStyleBuilder setPositiveColor(int color) {
        positiveColor = color;
        return this;
    }

    public DialogStyleBuilder setNegativeColor(int color) {
        negativeColor = color;
        return this;
    }

    public DialogStyleBuilder setHintColor(int color) {
        hintColor = color;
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

    public int getPositiveColor() {
        return positiveColor;
    }

    public int getNegativeColor() {
        return negativeColor;
    }

    public int getHintColor() {
        return hintColor;
    }
}
