package unnamed

import android.content.Context

/**
 * The boost slider passes its progress to setVolume and saveVolume, ranging from 0 to
 * getMaxBoost().
 */
interface BoostController {

    fun isBoostSupported(): Boolean

    fun isBoostActive(context: Context): Boolean

    fun setBoostEnabled(enabled: Boolean)

    fun getBoostLevel(context: Context): Int

    fun getMaxBoost(): Int

    fun setVolume(value: Int)

    fun saveVolume(context: Context,value: Int)

    fun saveBoost(context: Context,enabled: Boolean)

    fun getTheme(): ColorTheme
}
