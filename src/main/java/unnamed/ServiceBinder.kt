/*
 * Binds to EQService with BIND_AUTO_CREATE, so the service is created when needed, and returns a
 * Handle that unbinds through the same application context it bound with. A null result means
 * there is no binding and nothing to undo.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import com.fenvaro.equalizer11.service.EQService

/** Binds a screen to EQService; the handle undoes the binding once. */
object ServiceBinder {

    class Handle internal constructor(
        private val context: Context,
        private val connection: ServiceConnection,
    ) {
        /**
         * Once the flag is cleared, a second unbind returns at once instead of unbinding again.
         */
        private var bound = true

        fun unbind() {
            if (!bound) return
            bound = false
            try {
                context.unbindService(connection)
            } catch (e: IllegalArgumentException) {
                // The system already dropped the binding.
                e.printStackTrace()
            }
        }
    }

    /** Null when the service can't be bound. */
    @JvmStatic
    fun bind(activity: Activity, connection: ServiceConnection): Handle? {
        // The application context keeps the binding independent of the activity's own context.
        val context = activity.applicationContext
        return try {
            if (context.bindService(Intent(context, EQService::class.java), connection, Context.BIND_AUTO_CREATE)) {
                Handle(context, connection)
            } else {
                // A refused bind is also undone through the same connection before returning null.
                // An IllegalArgumentException from that call ends in null through the catch below.
                context.unbindService(connection)
                null
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
            null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }
}
