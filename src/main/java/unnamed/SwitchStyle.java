package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The look of the on/off switch: its on and off drawables and its state. Built with builder(),
 * made current by apply().
 */
public final class SwitchStyle {
    private static SwitchStyle current;

    private final Drawable onDrawable;
    private final Drawable offDrawable;
    private final boolean checked;

    private SwitchStyle(Builder builder) {
        onDrawable = builder.onDrawable;
        offDrawable = builder.offDrawable;
        checked = builder.checked;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The style last applied, or null before any. */
    public static SwitchStyle getCurrent() {
        return current;
    }

    public Drawable getOnDrawable() {
        return onDrawable;
    }

    public Drawable getOffDrawable() {
        return offDrawable;
    }

    public boolean isChecked() {
        return checked;
    }

    public static final class Builder {
        private Drawable onDrawable;
        private Drawable offDrawable;
        private boolean checked;

        public Builder setOnDrawable(Drawable drawable) {
            onDrawable = drawable;
            return this;
        }

        public Builder setOffDrawable(Drawable drawable) {
            offDrawable = drawable;
            return this;
        }

        public Builder setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public void apply() {
            current = new SwitchStyle(this);
        }
    }
}
