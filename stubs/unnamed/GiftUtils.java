// Stand-in for the gift wall library's utilities (net.fenvaro.android.xmlparser), which no registry
// serves: the gift entry follows the same switch as GiftSwitch.
package unnamed;

import android.content.Context;

public final class GiftUtils {
    private GiftUtils() {
    }

    public static boolean isGiftEnabled(Context context) {
        return GiftSwitch.isEnabled(context);
    }
}
