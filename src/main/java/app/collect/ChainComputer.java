package app.collect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class ChainComputer {
    // Registers the settings and starts a builder for the next field
    public static app.chain.ChainBuilder next(Chain settings, HashMap hashMap, Chain settings2, HashMap hashMap2, int i) {
        Objects.requireNonNull(settings);
        hashMap.put(Chain.class, settings2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        return new app.chain.ChainBuilder(i);
    }
}
