// Stand-in for the gift wall library's toolbar button (net.fenvaro.android.xmlparser), which no registry
// serves: a gift icon with a badge dot while there are gifts; a click opens the gift page.
package net.fenvaro.android.xmlparser.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvaro.equalizer11.R;

import net.fenvaro.android.xmlparser.gift.GiftListActivity;

import unnamed.AppHelper;

public class GiftBadgeActionView extends FrameLayout {
    private final ImageView icon;
    private final ImageView badge;

    public GiftBadgeActionView(Context context) {
        this(context, null);
    }

    public GiftBadgeActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (48 * density);
        setMinimumWidth(size);
        setMinimumHeight(size);
        setContentDescription(context.getString(R.string.stub_menu_gift));

        icon = new ImageView(context);
        icon.setImageResource(AppHelper.getGiftIcon());
        int iconSize = (int) (24 * density);
        addView(icon, new LayoutParams(iconSize, iconSize, Gravity.CENTER));

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        badge = new ImageView(context);
        badge.setImageDrawable(dot);
        int dotSize = (int) (8 * density);
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END);
        dotParams.topMargin = (int) (10 * density);
        dotParams.rightMargin = (int) (10 * density);
        addView(badge, dotParams);

        setOnClickListener(v -> openGiftList());
        refreshBadge();
    }

    private void openGiftList() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Intent intent = new Intent(getContext(), GiftListActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Tints the gift icon. */
    public void setGiftColor(int color) {
        icon.setColorFilter(color);
    }

    /** Refreshes the badge: shown while the gift list has entries. */
    public void refreshBadge() {
        badge.setVisibility(AppHelper.getGiftList().isEmpty() ? GONE : VISIBLE);
    }
}
