/*
 * Keeps one shared INSTANCE. Class initialization runs three chain steps, numbered 1 to 3:
 * ChainComputer.next produces builders 2 and 3 from the previous chain and its empty HashMap, and
 * chain 3 goes to ChainFinisher.finish.
 */
package app.collect;

import app.chain.ChainBuilder;
import cc.d_2;
import cc.e_2;
import java.util.HashMap;

public final class ChainStageR0 implements d_2 {
    public static final ChainStageR0 INSTANCE = new ChainStageR0();

    // Builds the numbered chain entries in order.
    static {
        ChainBuilder builder1 = new ChainBuilder(6);
        builder1.index = 1;
        Chain chain1 = builder1.build();
        HashMap map1 = new HashMap<>();
        ChainBuilder builder2 = ChainComputer.next(chain1, map1, chain1, map1, 6);
        builder2.index = 2;
        Chain chain2 = builder2.build();
        HashMap map2 = new HashMap<>();
        ChainBuilder builder3 = ChainComputer.next(chain2, map2, chain2, map2, 6);
        builder3.index = 3;
        Chain chain3 = builder3.build();
        HashMap map3 = new HashMap<>();
        ChainFinisher.finish(chain3, map3, chain3, map3);
    }

    @Override
    public final void a(Object obj, Object ctx) {
        // A non-StageDataV obj throws ClassCastException before the null throw.
        StageDataV s = (StageDataV) obj;
        e_2 c = (e_2) ctx;

        // Always fails with a NullPointerException.
        throw null;
    }
}
