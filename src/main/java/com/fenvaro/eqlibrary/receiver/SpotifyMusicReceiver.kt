/*
 * Hands BaseMusicReceiver the package com.spotify.music and the label Spotify.
 */
package com.fenvaro.eqlibrary.receiver

import unnamed.BaseMusicReceiver

class SpotifyMusicReceiver : BaseMusicReceiver("com.spotify.music", "Spotify") {
    companion object
}
