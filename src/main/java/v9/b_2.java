package v9;

import android.content.Context;
import android.util.TypedValue;

/** Theme attributes: a = the attribute's value or null, c = its data, throwing when unset. */
public final class b_2 {
    private b_2() {}

    public static TypedValue a(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static int c(Context context, int attr, String requester) {
        TypedValue value = a(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(requester + " requires a value for the "
                    + context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value.data;
    }
}
