package unnamed;

import android.content.Context;

/** The application context, for code that has none of its own. */
public abstract class AppContextHolder {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
