// Stand-in for the gift wall library's on/off switch (net.fenvaro.android.xmlparser), which no registry
// serves: the gift entry is on; it opens the plain gift page.
package unnamed;

import android.content.Context;

public final class GiftSwitch {
    private GiftSwitch() {
    }

    public static boolean isEnabled(Context context) {
        return true;
    }
}
