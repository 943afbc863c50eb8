package com.fenvaro.eqlibrary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** Scrolls the band sliders sideways when they are wider than the screen. */
class EqScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs)
