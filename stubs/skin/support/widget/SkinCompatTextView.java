// Stand-in for the skin library's text view, which no registry serves: a plain AppCompatTextView.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unlike skin-support's SkinCompatTextView, this applies no skin.
 */
public class SkinCompatTextView extends AppCompatTextView {
    public SkinCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
