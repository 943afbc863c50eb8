/*
 * Forwards builder() to ButtonStyle's companion newBuilder, so each call returns whatever that
 * factory makes.
 */
package unnamed;

/** The name the EQ screen uses for ButtonStyle's builder. */
public final class SwitchStyle {
    private SwitchStyle() {
    }

    public static ButtonStyle.Builder builder() {
        return ButtonStyle.Companion.newBuilder();
    }
}
