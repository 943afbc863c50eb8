/*
 * Hands UniqueMusicReceiver com.android.mediacenter, label Music, and a third argument isPlaying.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.UniqueMusicReceiver

class HonorMusicReceiver : UniqueMusicReceiver("com.android.mediacenter", "Music", "isPlaying") {
    companion object
}
