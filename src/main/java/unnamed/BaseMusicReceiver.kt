package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Receives one music player's play-state broadcasts (declared in the manifest with that player's
 * actions) and tells EQService through the refresh broadcast, so that the widgets follow the music.
 */
open class BaseMusicReceiver(
    /** The player's package; its broadcast actions start with it. */
    val playerPackage: String,
    /** The player's name, for the log. */
    val playerLabel: String,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action ?: return
        // Only the player's own actions; anything else was not meant for this receiver.
        if (!action.startsWith(playerPackage)) return
        if (!isPlayStateChange(intent)) return
        Log.d("MusicReceiver", "$playerLabel: $action")
        context.sendBroadcast(
            IntentUtils.createBroadcastIntent(context, ServiceActions.getRefreshAction(context))
        )
    }

    /** Whether this broadcast reports a change of the play state. */
    protected open fun isPlayStateChange(intent: Intent): Boolean = true
}
