package unnamed

import android.graphics.drawable.Drawable

/**
 * The app-wide look of the on/off buttons: their on and off drawables and whether switching on
 * animates. MyApplication registers it once at start; build() makes it the current style.
 */
class ButtonStyle private constructor(
    val onDrawable: Drawable?,
    val offDrawable: Drawable?,
    val isOpenAnimation: Boolean
) {
    class Builder internal constructor() {
        private var onDrawable: Drawable? = null
        private var offDrawable: Drawable? = null
        private var isOpenAnimation = true

        fun setOnDrawable(drawable: Drawable?) = apply { onDrawable = drawable }

        fun setOffDrawable(drawable: Drawable?) = apply { offDrawable = drawable }

        fun setOpenAnimation(isOpenAnimation: Boolean) = apply { this.isOpenAnimation = isOpenAnimation }

        fun build(): ButtonStyle {
            val style = ButtonStyle(onDrawable, offDrawable, isOpenAnimation)
            current = style
            return style
        }
    }

    companion object {
        /** The style registered last, or null before the first build(). */
        @Volatile
        var current: ButtonStyle? = null
            private set

        fun newBuilder() = Builder()
    }
}
