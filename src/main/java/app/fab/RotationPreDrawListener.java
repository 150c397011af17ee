package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public RotationPreDrawListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        // Only a change from the cached rotation updates it and calls r, so frames with unchanged
        // rotation do no extra work.
        float rotation = this.fab.view.getRotation();
        if (this.fab.rotation != rotation) {
            this.fab.rotation = rotation;
            this.fab.r();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
