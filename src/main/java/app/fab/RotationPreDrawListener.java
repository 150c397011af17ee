package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fab;

    public RotationPreDrawListener(d_2 fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        // Only a change from the cached rotation m updates m and calls r, so frames with unchanged
        // rotation do no extra work.
        float rotation = this.fab.s.getRotation();
        if (this.fab.m != rotation) {
            this.fab.m = rotation;
            this.fab.r();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
