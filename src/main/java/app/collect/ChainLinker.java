package app.collect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class ChainLinker {
    // Registers the settings and starts a builder for the next field
    public static chain.ChainBuilder linkNext(ChainStage settings, HashMap hashMap, ChainStage settings2, HashMap hashMap2, int i) {
        Objects.requireNonNull(settings);
        hashMap.put(ChainStage.class, settings2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        return new chain.ChainBuilder(i);
    }
}
