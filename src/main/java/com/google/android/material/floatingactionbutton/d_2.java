package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.PathInterpolator;

/**
 * Material's floating action button helper, with only the members app.fab uses: s is the button,
 * t its shadow delegate, m the last rotation seen; x is the elevation interpolator and y to D the
 * state sets the elevation animators are bound to.
 */
public abstract class d_2 {
    /** Fast out, linear in. */
    public static final TimeInterpolator x = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final int[] y = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] z = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] C = {android.R.attr.state_enabled};
    public static final int[] D = new int[0];

    public final FloatingActionButton s;
    public final x9.b_2 t;
    public float m;
    /** Smallest touch target; a button at least this big needs no extra bounds. */
    public int minTouchTargetSize;

    public d_2(FloatingActionButton button, x9.b_2 shadowViewDelegate) {
        s = button;
        t = shadowViewDelegate;
        m = button.getRotation();
    }

    public abstract float c();

    /** The shadow padding: the elevation on the sides, one and a half times it above and below. */
    public void d(Rect rect) {
        int horizontal = (int) Math.ceil(c());
        int vertical = (int) Math.ceil(c() * 1.5f);
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    public abstract void g();

    public abstract void h();

    public abstract void i(int[] state);

    public abstract void j(float elevation, float pressedTranslationZ, float translationZ);

    public abstract void n(ColorStateList colorStateList);

    public abstract boolean o();

    /** Whether the button already covers the minimum touch target. */
    public boolean q() {
        return s.getSizeDimension() >= minTouchTargetSize;
    }

    public abstract void r();

    /** Applies the padding d gives to the button. */
    public void s() {
        Rect rect = new Rect();
        d(rect);
        s.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
