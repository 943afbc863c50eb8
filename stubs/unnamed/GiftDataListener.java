// Stand-in for the gift wall library's data listener (net.fenvaro.android.xmlparser), which no registry serves.
package unnamed;

import java.util.ArrayList;

public interface GiftDataListener {
    /** The gift list arrived; returns true when it was taken. */
    boolean onGiftListUpdated(ArrayList list);

    void onGiftListEmpty();
}
