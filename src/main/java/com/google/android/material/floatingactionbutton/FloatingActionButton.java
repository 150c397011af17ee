package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import com.google.android.material.shadow.ShadowViewDelegate;

/**
 * Material's floating action button, with only the members app.fab reads: compatPadding is
 * whether compat padding is on, and the size dimension is the normal 56 dp button.
 */
public class FloatingActionButton extends ImageButton {
    public boolean compatPadding;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public int getSizeDimension() {
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }

    /** The shadow delegate of a button; button is the button it belongs to. */
    public static class ShadowDelegateImpl implements ShadowViewDelegate {
        public final FloatingActionButton button;

        public ShadowDelegateImpl(FloatingActionButton button) {
            this.button = button;
        }
    }
}
