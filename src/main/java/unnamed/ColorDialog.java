package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** A dialog that picks a colour and tells its listener. */
public abstract class ColorDialog extends AppCompatDialog {
    public interface OnColorListener {
        void onColorSelected(int color, String name);

        void onDelete();
    }

    protected OnColorListener listener;

    protected ColorDialog(Context context) {
        super(context);
    }

    public void setOnColorListener(OnColorListener listener) {
        this.listener = listener;
    }
}
