/*
 * Looks up attributes in a context's theme, following references through to the final value.
 */
package com.google.android.material.resources;

import android.content.Context;
import android.util.TypedValue;

/** Theme attributes: resolve gives the attribute's value or null, resolveOrThrow its data, throwing when unset. */
public final class MaterialAttributes {
    private MaterialAttributes() {}

    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows attribute references; null means the theme does not define the
        // attribute.
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static int resolveOrThrow(Context context, int attr, String requester) {
        TypedValue value = resolve(context, attr);
        // Unlike resolve, a missing attribute fails here, naming the requester and the attribute's
        // resource name.
        if (value == null) {
            throw new IllegalArgumentException(requester + " requires a value for the "
                    + context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value.data;
    }
}
