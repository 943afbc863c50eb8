/*
 * Kotlin-side names that forward to IntentUtils: create and createIntent give the same explicit
 * component intent, and the broadcast intent is limited to this app's package.
 */
package unnamed

import android.content.Context
import android.content.Intent

/** Intents of the screens: open one of the app's components, or a broadcast inside the app. */
class IntentFactory {
    companion object {
        fun create(context: Context, target: Class<*>): Intent = IntentUtils.intentTo(context, target)

        fun createIntent(context: Context, target: Class<*>): Intent = create(context, target)

        fun createBroadcastIntent(context: Context, action: String): Intent =
            IntentUtils.createBroadcastIntent(context, action)
    }
}
