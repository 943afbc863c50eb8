package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

/** Resource look-ups through a context. */
object ContextUtils {
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
