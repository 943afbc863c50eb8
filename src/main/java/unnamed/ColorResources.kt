package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour resources as colour values. */
object ColorResources {
    fun get(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
