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
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

public class FabElevationImpl extends d_2 {
    public FabElevationImpl(FloatingActionButton button, x9.b_2 shadowManager) {
        super(button, shadowManager);
    }

    /**
     * Elevation is read live from the view, not from a stored field.
     */
    @Override
    public float c() {
        return s.getElevation();
    }

    @Override
    public void d(Rect rect) {
        // There are three cases. When C is set, the base class fills the rect. When q() is false,
        // the rect gets a negative inset. Otherwise all four sides are zero.
        if (((FloatingActionButton.b_2) t).this$0.C) {
            super.d(rect);
        } else if (!q()) {
            // Gives minus half the size dimension on every side, so 56 gives -28. Integer division
            // truncates toward zero, so 55 gives -27.
            int sizeDimension = -s.getSizeDimension() / 2;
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
        // State y animates to translationZ, and states z, A and B all use pressedTranslationZ.
        // State D later drops both elevation and translationZ to 0.
        stateListAnimator.addState(d_2.y, createElevationAnimator(elevation, translationZ));
        stateListAnimator.addState(d_2.z, createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(d_2.A, createElevationAnimator(elevation, pressedTranslationZ));
        stateListAnimator.addState(d_2.B, createElevationAnimator(elevation, pressedTranslationZ));
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> arrayList = new ArrayList<>();
        arrayList.add(ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0L));
        // On API 24 and lower, an extra 100 ms step animates translationZ to its current value
        // before the final step to 0. The C state then runs three steps in sequence instead of
        // two.
        if (Build.VERSION.SDK_INT <= 24) {
            arrayList.add(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, s.getTranslationZ()).setDuration(100L));
        }
        arrayList.add(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, 0.0f).setDuration(100L));
        animatorSet.playSequentially(arrayList.toArray(new Animator[0]));
        animatorSet.setInterpolator(d_2.x);
        stateListAnimator.addState(d_2.C, animatorSet);
        stateListAnimator.addState(d_2.D, createElevationAnimator(0.0f, 0.0f));
        s.setStateListAnimator(stateListAnimator);
        if (o()) {
            s();
            throw null;
        }
    }

    @Override
    public boolean o() {
        // True exactly when d does not zero the rect: either C is set or q() is false.
        return ((FloatingActionButton.b_2) t).this$0.C || !q();
    }

    /**
     * Elevation jumps at once with a duration of 0, while translationZ moves over 100 ms. Both use
     * the shared interpolator x.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(d_2.x);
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
