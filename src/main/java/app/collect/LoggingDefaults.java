package app.collect;

import java.util.logging.Logger;

public final class LoggingDefaults {
    public static final int NONE;

    // Creates the class logger when the class is first loaded.
    static {
        // NONE is assigned in the static block, so it is no compile-time constant.
        NONE = 0;
        Logger.getLogger(LoggingDefaults.class.getName());
    }
}
