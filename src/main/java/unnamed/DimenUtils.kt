package unnamed

import android.content.Context

/** Dimension conversions for layout code. */
object DimenUtils {
    /** dp to pixels, rounded. */
    fun dpToPx(context: Context, dp: Int): Int = DensityUtils.dpToPx(context, dp)
}
