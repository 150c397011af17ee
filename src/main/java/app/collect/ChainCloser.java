/*
 * Requires the first ChainStage to be non-null, then stores the second in the map under the
 * ChainStage class, replacing any earlier entry.
 */
package app.collect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class ChainCloser {
    // Registers the settings of the last field
    public static void closeChain(ChainStage settings, HashMap hashMap, ChainStage settings2, HashMap hashMap2) {
        // A null first argument throws here, before the map changes.
        Objects.requireNonNull(settings);
        hashMap.put(ChainStage.class, settings2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
    }
}
