/*
 * Hands UniqueMusicReceiver the package com.miui.player and the label MIUI Player.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.UniqueMusicReceiver

class MIUIMusicReceiver : UniqueMusicReceiver("com.miui.player", "MIUI Player") {
    companion object
}
