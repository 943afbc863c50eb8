/*
 * Sizes a linear layout so that each leading visible child gets an equal, exact slice along the
 * layout's orientation. The slice is twice the available size divided by halfNumber, which comes
 * from XML and defaults to 10. onMeasure counts children only up to the first GONE one. It gives
 * the layout exactly slice times that count, then remeasures those children at one slice each.
 */
package com.fenvaro.eqlibrary.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import unnamed.R
import androidx.appcompat.widget.LinearLayoutCompat

class EqHorizontalLinearLayoutCompat : LinearLayoutCompat {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.EqHorizontalLinearLayoutCompat)
        // This body runs after the field initializer, so the XML value replaces the default of 10.
        halfNumber = ta.getInt(R.styleable.EqHorizontalLinearLayoutCompat_halfNumber, 10)
        ta.recycle()
    }

    private var halfNumber: Int = 10

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fewer than five children is rejected outright, even when they are only measured once.
        if (childCount < 5) {
            throw IllegalArgumentException(
                EqHorizontalLinearLayoutCompat::class.java.name + ": Child views must be more than five !"
            )
        } else if (this.orientation == HORIZONTAL) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            var childrenCount = 0
            // Counting stops at the first GONE child, so any visible children after it are
            // ignored.
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                if (childView.visibility == GONE) {
                    break
                }
                childrenCount++
            }
            // With exactly five items, halfNumber is forced back to 10, so each item gets a fifth
            // of the width, and the value stays 10 on later passes.
            if (childrenCount == 5) {
                halfNumber = 10
            }
            // Integer math: width 1000 and halfNumber 14 give 142 per item, and seven items total
            // 994 rather than 1000.
            val itemWidth = width * 2 / halfNumber
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    itemWidth * childrenCount,
                    MeasureSpec.EXACTLY
                ), heightMeasureSpec
            )
            //调节子控件
            val measureSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)
            // Each counted child gets the exact slice width but keeps the parent's height spec.
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                if (childView.visibility == GONE) {
                    break
                }
                childView.measure(measureSpec, heightMeasureSpec)
            }
        } else {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            var childrenCount = 0
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                if (childView.visibility == GONE) {
                    break
                }
                childrenCount++
            }
            if (childrenCount == 5) {
                halfNumber = 10
            }
            // Same split on height: 1000 with halfNumber 10 gives 200 per item, and five items
            // fill 1000.
            val itemHeight = height * 2 / halfNumber
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    itemHeight * childrenCount,
                    MeasureSpec.EXACTLY
                )
            )
            //调节子控件
            val measureSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                if (childView.getVisibility() == GONE) {
                    break
                }
                // Children keep the parent's unmodified width spec, and only their height is fixed
                // to one slice.
                childView.measure(widthMeasureSpec, measureSpec)
            }
        }
    }

    companion object
}
