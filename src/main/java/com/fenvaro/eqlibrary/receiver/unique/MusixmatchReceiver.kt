/*
 * Hands UniqueMusicReceiver the package com.musixmatch.android.lyrify and the label Musixmatch.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.UniqueMusicReceiver

class MusixmatchReceiver : UniqueMusicReceiver("com.musixmatch.android.lyrify", "Musixmatch") {
    companion object
}
