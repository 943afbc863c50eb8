/*
 * Text field that shows a clear icon on its end side whenever it holds text, and empties itself
 * when a tap is released over that icon. The icon becomes the right compound drawable, or the left
 * one when LayoutHelper reports right-to-left. The touch listener checks whichever side holds a
 * drawable.
 */
package com.fenvaro.eqlibrary.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.DrawableLoader;
import unnamed.LayoutHelper;
import unnamed.LibDrawables;

public class MyEditText extends AppCompatEditText {

    /**
     * One Drawable instance is reused for every show, so a tint from setClearDrawableColor lasts
     * across hide and show.
     */
    public Drawable clearIcon;

    public MyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        clearIcon = DrawableLoader.load(context, LibDrawables.ic_delete_text);
        if (clearIcon != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // intrinsic size once here.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for typing and setText alike, so clearing the text also hides the icon.
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (getCompoundDrawables()[2] != null) {
                        // The band between the total right padding and the plain right padding is
                        // where the right drawable sits.
                        if (event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
                            setText("");
                        }
                    } else if (getCompoundDrawables()[0] != null) {
                        if (event.getX() > getPaddingLeft() && event.getX() < getTotalPaddingLeft()) {
                            setText("");
                        }
                    }
                }
                // Returning false lets the normal EditText touch handling, such as cursor
                // placement, still run.
                return false;
            }
        });
    }

    public void setClearDrawableColor(int color) {
        if (clearIcon != null) {
            // SRC_ATOP colours only the icon's opaque pixels, keeping its shape.
            clearIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
    }

    public void setClearIconVisible(boolean clearIconVisible) {
        Drawable drawable = clearIconVisible ? clearIcon : null;
        if (LayoutHelper.INSTANCE.isRtl()) {
            setCompoundDrawables(drawable, null, null, null);
        } else {
            setCompoundDrawables(null, null, drawable, null);
        }
    }
}
