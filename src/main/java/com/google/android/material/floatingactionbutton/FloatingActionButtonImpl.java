package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.PathInterpolator;

import com.google.android.material.shadow.ShadowViewDelegate;

/**
 * Material's floating action button helper, with only the members app.fab uses: view is the
 * button, shadowViewDelegate its shadow delegate, rotation the last rotation seen; then the
 * elevation interpolator and the state sets the elevation animators are bound to.
 */
public abstract class FloatingActionButtonImpl {
    /** Fast out, linear in. */
    public static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = new int[0];

    public final FloatingActionButton view;
    public final ShadowViewDelegate shadowViewDelegate;
    public float rotation;
    /** Smallest touch target; a button at least this big needs no extra bounds. */
    public int minTouchTargetSize;

    public FloatingActionButtonImpl(FloatingActionButton button, ShadowViewDelegate shadowViewDelegate) {
        view = button;
        this.shadowViewDelegate = shadowViewDelegate;
        rotation = button.getRotation();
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
        return view.getSizeDimension() >= minTouchTargetSize;
    }

    public abstract void r();

    /** Applies the padding d gives to the button. */
    public void s() {
        Rect rect = new Rect();
        d(rect);
        view.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
