/*
 * Inflates activity_guide and keeps a reference to each named view, found by ID once at
 * construction. Callers use getRoot as the screen's content and the public fields to reach its
 * parts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.equalizer11.R;

/** View binding of layout activity_guide, written by hand. */
public final class ActivityGuideBinding {
    /**
     * The cast in inflate requires the layout's root element to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;
    public final LinearLayout dotsContainer;
    public final FrameLayout flBigBanner;
    public final TextView btnNext;

    private ActivityGuideBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an ID missing from the layout, so a field can be null here
        // without any error.
        contentLayout = rootView.findViewById(R.id.content_layout);
        tvTitle = rootView.findViewById(R.id.tv_title);
        viewPager = rootView.findViewById(R.id.view_pager);
        dotsContainer = rootView.findViewById(R.id.dots_container);
        flBigBanner = rootView.findViewById(R.id.fl_big_banner);
        btnNext = rootView.findViewById(R.id.btn_next);
    }

    public static ActivityGuideBinding inflate(LayoutInflater inflater) {
        // Passing a null parent inflates the layout unattached and without a parent's layout
        // params; the caller attaches the root.
        return new ActivityGuideBinding((ConstraintLayout) inflater.inflate(R.layout.activity_guide, null, false));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
