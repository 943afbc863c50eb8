package unnamed

import android.content.Context

/** The name Settings2Activity uses for ContextUtils.getColor. */
object ColorResources {
    fun get(context: Context, colorRes: Int): Int = ContextUtils.getColor(context, colorRes)
}
