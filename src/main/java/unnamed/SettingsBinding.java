/*
 * Inflates the settings layout without a parent and looks up its views once, keeping them in
 * public final fields for the settings screen. getRoot returns the inflated root layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.fenvaro.equalizer11.R;

/** View binding of layout settings, written by hand. */
public final class SettingsBinding {
    private final LinearLayout rootView;
    public final LinearLayout contentView;
    public final Toolbar toolbar;
    public final CheckBox changedCheckBox;
    public final CheckBox notificationCheckBox;
    public final CheckBox vibrationCheckBox;
    public final View sdkGatedEntry;
    public final View sdkGatedEntryLine;
    public final View adsEntry;
    public final View adsEntryLine;
    public final LinearLayout adContainer;

    /**
     * Each lookup runs only here, so the fields stay fixed for the binding's lifetime. An id
     * missing from the layout leaves its field null instead of failing.
     */
    private SettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        contentView = rootView.findViewById(R.id.contentView);
        toolbar = rootView.findViewById(R.id.toolbar);
        changedCheckBox = rootView.findViewById(R.id.changedCheckBox);
        notificationCheckBox = rootView.findViewById(R.id.notificationCheckBox);
        vibrationCheckBox = rootView.findViewById(R.id.vibrationCheckBox);
        // The entries that the screen hides: the edge-light row (from FeatureSupport's Android
        // version) and the remove-ads row, each with the divider under it.
        sdkGatedEntry = rootView.findViewById(R.id.relMarquee);
        sdkGatedEntryLine = rootView.findViewById(R.id.sdkGatedEntryLine);
        adsEntry = rootView.findViewById(R.id.linAds);
        adsEntryLine = rootView.findViewById(R.id.adsEntryLine);
        adContainer = rootView.findViewById(R.id.adContainer);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout, or inflate throws
        // ClassCastException. With a null parent, the root's own layout_ attributes are not
        // applied.
        return new SettingsBinding((LinearLayout) inflater.inflate(R.layout.settings, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
