package unnamed;

/** Build-wide constants of the app. */
public abstract class AppConfig {
    /** The manifest package; the service's broadcast actions are built from it. */
    public static final String PACKAGE_NAME = "com.fenvaro.equalizer11";
}
