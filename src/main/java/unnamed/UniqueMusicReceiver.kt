/*
 * Narrows BaseMusicReceiver's play-state test to intents holding the named extra; any other
 * broadcast from the player is not a play-state change.
 */
package unnamed

import android.content.Intent

/**
 * A player whose broadcasts also carry other news (track, queue): only those that carry its
 * playing extra (named per player, "playing" unless given) report the play state.
 */
open class UniqueMusicReceiver(
    playerPackage: String,
    playerLabel: String,
    val playingExtra: String = "playing",
) : BaseMusicReceiver(playerPackage, playerLabel) {

    override fun isPlayStateChange(intent: Intent): Boolean = intent.hasExtra(playingExtra)
}
