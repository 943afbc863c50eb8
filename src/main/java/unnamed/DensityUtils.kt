/*
 * Scales dp by the display density and adds 0.5 so the cast rounds; 3 dp at density 2.625 gives
 * 7.875 + 0.5 = 8.375, so 8 px.
 */
package unnamed

import android.content.Context

/** Converts density-independent pixels to pixels. */
class DensityUtils {
    companion object {
        fun dpToPx(context: Context, dp: Int): Int =
            (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
