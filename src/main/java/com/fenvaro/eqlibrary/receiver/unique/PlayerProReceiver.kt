/*
 * Hands UniqueMusicReceiver the package com.tbig.playerprotrial and the label PlayerPro.
 */
package com.fenvaro.eqlibrary.receiver.unique

import unnamed.UniqueMusicReceiver

class PlayerProReceiver : UniqueMusicReceiver("com.tbig.playerprotrial", "PlayerPro") {
    companion object
}
