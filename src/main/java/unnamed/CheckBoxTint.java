package unnamed;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/** Tints a check box's box. */
public abstract class CheckBoxTint {
    public static void apply(CompoundButton checkBox, ColorStateList tint) {
        CompoundButtonCompat.setButtonTintList(checkBox, tint);
    }
}
