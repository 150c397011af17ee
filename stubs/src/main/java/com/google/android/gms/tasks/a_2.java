// Stand-in for Play services' Tasks as the merged class names it: d = forResult.
package com.google.android.gms.tasks;

import tasks.NamedTask;

public final class a_2 {
    private a_2() {}

    public static NamedTask d(Object result) {
        return new NamedTask() {
            @Override public boolean isSuccessful() { return true; }
            @Override public Object getResult() { return result; }
            @Override public Exception getException() { return null; }
        };
    }
}
