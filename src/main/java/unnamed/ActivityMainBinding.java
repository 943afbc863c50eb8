/*
 * Inflates activity_main and keeps a reference to each named view, found by ID once at
 * construction, for callers to use through getRoot and the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvaro.equalizer11.R;

/** View binding of layout activity_main, written by hand. */
public final class ActivityMainBinding {
    /**
     * The cast in inflate requires the layout's root element to be a LinearLayout.
     */
    private final LinearLayout rootView;
    public final LinearLayout clContent;
    public final FrameLayout clBannerLayout;
    public final FrameLayout flBannerLayout;
    public final View viStart;
    public final View viSettings;
    public final View viTheme;

    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup returns null if the ID is absent, and that null is stored silently.
        clContent = rootView.findViewById(R.id.cl_content);
        clBannerLayout = rootView.findViewById(R.id.cl_banner_layout);
        flBannerLayout = rootView.findViewById(R.id.fl_banner_layout);
        viStart = rootView.findViewById(R.id.vi_start);
        viSettings = rootView.findViewById(R.id.vi_settings);
        viTheme = rootView.findViewById(R.id.vi_theme);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller attaches the root.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
