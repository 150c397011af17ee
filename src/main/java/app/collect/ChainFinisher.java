/*
 * Requires the first Chain to be non-null, then stores the second in the map under the Chain
 * class, replacing any earlier entry.
 */
package app.collect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class ChainFinisher {
    // Registers the settings of the last field
    public static void finish(Chain settings, HashMap hashMap, Chain settings2, HashMap hashMap2) {
        // A null first argument throws here, before the map changes.
        Objects.requireNonNull(settings);
        hashMap.put(Chain.class, settings2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
    }
}
