/*
 * Returns LayoutHelper.INSTANCE.isRtl() unchanged; the private constructor prevents instances.
 */
package unnamed;

/** The name SlideInAnimationListener uses for LayoutHelper.isRtl. */
public final class RtlUtils {
    private RtlUtils() {
    }

    public static boolean isRtl() {
        return LayoutHelper.INSTANCE.isRtl();
    }
}
