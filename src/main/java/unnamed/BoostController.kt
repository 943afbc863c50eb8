package unnamed

import android.content.Context

/**
 * The boost slider passes its progress to setBoostLevel and saveBoostLevel, ranging from 0 to
 * getMaxBoost().
 */
interface BoostController {

    fun isBoostSupported(): Boolean

    fun isBoostActive(context: Context): Boolean

    fun setBoostEnabled(enabled: Boolean)

    fun getBoostLevel(context: Context): Int

    fun getMaxBoost(): Int

    fun setBoostLevel(value: Int)

    fun saveBoostLevel(context: Context,value: Int)

    fun saveBoost(context: Context,enabled: Boolean)

    fun getTheme(): ColorTheme
}
