/*
 * Lets callers re-skin any such view without knowing its concrete type.
 */
package unnamed;

/** A view whose drawables follow the chosen theme; applyTheme reloads them. */
public interface ThemeAware {
    void applyTheme();
}
