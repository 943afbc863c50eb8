/*
 * Lets a caller refresh any skinned view through one method without knowing its type.
 */
package unnamed;

/** A view whose drawables follow the chosen theme; applySkin reloads them. */
public interface SkinApplicable {
    void applySkin();
}
