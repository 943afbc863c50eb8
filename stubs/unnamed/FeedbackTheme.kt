// Stand-in for the feedback library's page theme (net.fenvaro.android.xmlparser), which no registry
// serves: the colours of the feedback page.
package unnamed

import android.graphics.Color

class FeedbackTheme(val backgroundColor: Int, val textColor: Int) {
    companion object {
        /** The feedback page's colours: dark, like the app's screens. */
        @JvmStatic
        fun current(): FeedbackTheme = FeedbackTheme(Color.rgb(0x21, 0x21, 0x21), Color.WHITE)
    }
}
