// Stand-in for the promotion library's ad-source settings (com.fenvaro.promotion), which no registry
// serves: it names the one source the app reports, and no source loads ads here.
package unnamed;

public final class AdSourceConfig {
    /** The ad source the app reports (the library's first source). */
    public static final int SOURCE_DEFAULT = 0;

    private static final AdSourceConfig INSTANCE = new AdSourceConfig();

    private AdSourceConfig() {
    }

    public static AdSourceConfig getInstance() {
        return INSTANCE;
    }

    public int getSource() {
        return SOURCE_DEFAULT;
    }
}
