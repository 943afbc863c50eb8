/*
 * Adds aliases that forward to DialogStyle's setters. It overrides the two shared setters only to
 * narrow their return type, so a chain keeps the alias methods in reach. apply() is inherited, so
 * calling it makes this builder itself the current style.
 */
package unnamed;

/**
 * The colours of the preset dialogs (DialogStyle) under the setter names that the name dialog's
 * caller uses: positive is the primary colour, negative the secondary one, hint the translucent one.
 */
public class DialogStyleBuilder extends DialogStyle {

    @Override
    public DialogStyleBuilder setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        return this;
    }

    @Override
    public DialogStyleBuilder setTitleColor(int color) {
        super.setTitleColor(color);
        return this;
    }

    public DialogStyleBuilder setPositiveColor(int color) {
        setPrimaryColor(color);
        return this;
    }

    public DialogStyleBuilder setNegativeColor(int color) {
        setSecondaryColor(color);
        return this;
    }

    public DialogStyleBuilder setHintColor(int color) {
        setTranslucentColor(color);
        return this;
    }
}
