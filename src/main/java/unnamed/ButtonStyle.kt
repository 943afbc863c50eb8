package unnamed

import android.graphics.drawable.Drawable

/**
 * The app-wide look of the on/off buttons: their on and off drawables, whether the button shows
 * on, and whether switching on animates. MyApplication registers it at start, the EQ screen
 * (through SwitchStyle) when its state changes; build() or apply() makes it the current style.
 */
class ButtonStyle private constructor(
    val onDrawable: Drawable?,
    val offDrawable: Drawable?,
    val isChecked: Boolean,
    val isOpenAnimation: Boolean
) {
    class Builder internal constructor() {
        private var onDrawable: Drawable? = null
        private var offDrawable: Drawable? = null
        private var isChecked = false
        private var isOpenAnimation = true

        fun setOnDrawable(drawable: Drawable?): Builder {
            onDrawable = drawable
            return this
        }

        fun setOffDrawable(drawable: Drawable?): Builder {
            offDrawable = drawable
            return this
        }

        fun setChecked(checked: Boolean): Builder {
            isChecked = checked
            return this
        }

        fun setOpenAnimation(isOpenAnimation: Boolean): Builder {
            this.isOpenAnimation = isOpenAnimation
            return this
        }

        fun build(): ButtonStyle {
            val style = ButtonStyle(onDrawable, offDrawable, isChecked, isOpenAnimation)
            current = style
            return style
        }

        fun apply() {
            build()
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
