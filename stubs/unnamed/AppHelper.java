// Stand-in for the app framework's helper, which no registry serves: it keeps the gift list and the
// gift icon, stores theme data in SharedPreferences and notes the first launch.
package unnamed;

import android.app.Application;
import android.content.Context;

import com.fenvaro.equalizer11.R;

import java.util.ArrayList;
import java.util.List;

public final class AppHelper {
    /** The SharedPreferences file of this helper. */
    public static final String PREFS = "app_helper";

    private static final List<Object> giftList = new ArrayList<>();

    private AppHelper() {
    }

    /** The gift entry's icon. */
    public static int getGiftIcon() {
        return R.drawable.ic_gift;
    }

    /** Keeps the latest gift list, for the gift page and its badge. */
    public static synchronized void updateGiftList(ArrayList list) {
        giftList.clear();
        if (list != null) {
            giftList.addAll(list);
        }
    }

    /** A copy of the latest gift list. */
    public static synchronized List<Object> getGiftList() {
        return new ArrayList<>(giftList);
    }

    /** Stores the data under key as "dataKey=value". */
    public static void saveThemeData(Context context, String key, ThemeData data) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, data.getKey() + "=" + data.getValue())
                .apply();
    }

    /** Notes that the first launch was seen, once. */
    public static void onFirstLaunch(Application application) {
        application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("first_launch_seen", true)
                .apply();
    }
}
