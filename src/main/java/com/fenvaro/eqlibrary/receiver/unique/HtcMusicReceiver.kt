/*
 * Hands UniqueMusicReceiver com.htc.music, HTC Player, and the all-lowercase argument isplaying.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.UniqueMusicReceiver

class HtcMusicReceiver : UniqueMusicReceiver("com.htc.music", "HTC Player", "isplaying") {
    companion object
}
