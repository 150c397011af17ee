package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;

public class FabElevationImpl extends FloatingActionButtonImpl {
    public FabElevationImpl(FloatingActionButton button, ShadowViewDelegate shadowManager) {
        super(button, shadowManager);
    }

    /**
     * Elevation is read live from the view, not from a stored field.
     */
    @Override
    public float c() {
        return view.getElevation();
    }

    @Override
    public void d(Rect rect) {
        // There are three cases. When compatPadding is set, the base class fills the rect. When q() is false,
        // the rect gets a negative inset. Otherwise all four sides are zero.
        if (((FloatingActionButton.ShadowDelegateImpl) shadowViewDelegate).button.compatPadding) {
            super.d(rect);
        } else if (!q()) {
            // Gives minus half the size dimension on every side, so 56 gives -28. Integer division
            // truncates toward zero, so 55 gives -27.
            int sizeDimension = -view.getSizeDimension() / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void h() {
        s();
        throw null;
    }

    @Override
    public void j(float elevation, float pressedTranslationZ, float translationZ) {
        StateListAnimator stateListAnimator = new StateListAnimator();
        // The pressed state animates to translationZ, and the hovered and focused states use
        // pressedTranslationZ. The empty state later drops both elevation and translationZ to 0.
        stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, createElevationAnimator(elevation, translationZ));
        stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createElevationAnimator(elevation, pressedTranslationZ));
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> arrayList = new ArrayList<>();
        arrayList.add(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0L));
        // On API 24 and lower, an extra 100 ms step animates translationZ to its current value
        // before the final step to 0. The enabled state then runs three steps in sequence instead of
        // two.
        if (Build.VERSION.SDK_INT <= 24) {
            arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100L));
        }
        arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
        animatorSet.playSequentially(arrayList.toArray(new Animator[0]));
        animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        stateListAnimator.addState(ENABLED_STATE_SET, animatorSet);
        stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
        view.setStateListAnimator(stateListAnimator);
        if (o()) {
            s();
            throw null;
        }
    }

    @Override
    public boolean o() {
        // True exactly when d does not zero the rect: either compatPadding is set or q() is false.
        return ((FloatingActionButton.ShadowDelegateImpl) shadowViewDelegate).button.compatPadding || !q();
    }

    /**
     * Elevation jumps at once with a duration of 0, while translationZ moves over 100 ms. Both use
     * the shared interpolator ELEVATION_ANIM_INTERPOLATOR.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }

    /**
     * On this class, calls to g, i, n and r do nothing.
     */
    @Override
    public void g() {
    }

    @Override
    public void i(int[] state) {
    }

    @Override
    public void n(ColorStateList colorStateList) {
    }

    @Override
    public void r() {
    }
}
