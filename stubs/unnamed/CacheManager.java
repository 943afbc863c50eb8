// Stand-in for the app framework's cache manager, which no registry serves: it keeps the app's cache
// directory and the size (MB) it was set up with.
package unnamed;

import android.content.Context;

import java.io.File;

public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private File cacheDir;
    private int maxSizeMb;

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, int maxSizeMb) {
        this.cacheDir = context.getApplicationContext().getCacheDir();
        this.maxSizeMb = maxSizeMb;
    }
}
