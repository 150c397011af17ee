/*
 * Keeps one shared INSTANCE. Class initialization runs five numbered chain steps: each later
 * builder comes from ChainComputer.next on the previous chain and a new HashMap, and chain 5 ends
 * at ChainFinisher.finish. The a method casts obj to CachedValue.
 */
package app.collect;

import app.chain.ChainBuilder;
import cc.d_2;
import cc.e_2;
import java.util.HashMap;

public final class ChainStageS0 implements d_2 {
    public static final ChainStageS0 INSTANCE = new ChainStageS0();

    // Builds the numbered chain entries in order.
    static {
        ChainBuilder builder1 = new ChainBuilder(6);
        builder1.index = 1;
        Chain chain1 = builder1.build();
        HashMap map1 = new HashMap<>();
        // Each call gets the previous chain and map as both argument pairs, plus 6, the same value
        // the first builder was made with.
        ChainBuilder builder2 = ChainComputer.next(chain1, map1, chain1, map1, 6);
        builder2.index = 2;
        Chain chain2 = builder2.build();
        HashMap map2 = new HashMap<>();
        ChainBuilder builder3 = ChainComputer.next(chain2, map2, chain2, map2, 6);
        builder3.index = 3;
        Chain chain3 = builder3.build();
        HashMap map3 = new HashMap<>();
        ChainBuilder builder4 = ChainComputer.next(chain3, map3, chain3, map3, 6);
        builder4.index = 4;
        Chain chain4 = builder4.build();
        HashMap map4 = new HashMap<>();
        ChainBuilder builder5 = ChainComputer.next(chain4, map4, chain4, map4, 6);
        builder5.index = 5;
        Chain chain5 = builder5.build();
        HashMap map5 = new HashMap<>();
        ChainFinisher.finish(chain5, map5, chain5, map5);
    }

    @Override
    public final void a(Object obj, Object ctx) {
        // A non-CachedValue obj throws ClassCastException here.
        CachedValue s = (CachedValue) obj;
        e_2 c = (e_2) ctx;

        // Always fails with a NullPointerException.
        throw null;
    }
}
