/*
 * Hands UniqueMusicReceiver the package com.jrtstudio.AnotherMusicPlayer and its label Rocket
 * Music Player.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.UniqueMusicReceiver

class JrtstudioMusicReceiver : UniqueMusicReceiver("com.jrtstudio.AnotherMusicPlayer", "Rocket Music Player") {
    companion object
}
