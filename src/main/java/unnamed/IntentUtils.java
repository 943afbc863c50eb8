/*
 * Builds plain intents through aliases over two cores: intentTo for an explicit component and
 * createActionIntent for an action within this package. It wraps them in pending intents whose
 * request code comes from the action and component, so each target gets its own entry.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** Builds the intents and pending intents that the service, the widgets and the screens send. */
public abstract class IntentUtils {

    /** An explicit intent for one of the app's components. */
    public static Intent intentTo(Context context, Class<?> target) {
        return new Intent(context, target);
    }

    public static Intent createComponentIntent(Context context, Class<?> target) {
        return intentTo(context, target);
    }

    public static Intent createActivityIntent(Context context, Class<?> target) {
        return intentTo(context, target);
    }

    /** An intent with an action, kept inside this app so that unexported receivers get it. */
    public static Intent createActionIntent(Context context, String action) {
        return new Intent(action).setPackage(context.getPackageName());
    }

    public static Intent createBroadcastIntent(Context context, String action) {
        return createActionIntent(context, action);
    }

    /** Starts the intent's activity; one pending intent per target, refreshed with the extras. */
    public static PendingIntent getActivityPendingIntent(Context context, Intent intent) {
        return PendingIntent.getActivity(context, requestCodeOf(intent), intent, pendingFlags());
    }

    public static PendingIntent createPendingIntent(Context context, Intent intent) {
        return getActivityPendingIntent(context, intent);
    }

    /** Starts the intent's service (the widgets' and the notification's EQ toggle). */
    public static PendingIntent getServicePendingIntent(Context context, Intent intent) {
        return PendingIntent.getService(context, requestCodeOf(intent), intent, pendingFlags());
    }

    /** Pending intents that differ only in extras would replace each other: tell them apart by
     * what they start. */
    private static int requestCodeOf(Intent intent) {
        // String.valueOf turns a null action into "null", so a component-only intent keys on
        // "null" plus the component's text. Two intents with the same action and component share
        // one code.
        String key = String.valueOf(intent.getAction()) + intent.getComponent();
        return key.hashCode();
    }

    private static int pendingFlags() {
        // UPDATE_CURRENT keeps the existing pending intent for a request code but replaces its
        // extras with the new ones.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // IMMUTABLE exists from API 23; apps targeting Android 12 and later must give a
            // mutability flag on every pending intent.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }
}
