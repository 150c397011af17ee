/*
 * Keeps one shared INSTANCE. During class initialization it runs six chain steps numbered 1 to 6:
 * the first builder is made with 6, each later builder comes from ChainComputer.next on the
 * previous chain and its own empty HashMap, and the sixth chain goes to ChainFinisher.finish.
 */
package app.collect;

import app.chain.ChainBuilder;
import cc.d_2;
import cc.e_2;
import java.util.HashMap;

public final class ChainStageO0 implements d_2 {
    public static final ChainStageO0 INSTANCE = new ChainStageO0();

    // Builds the numbered chain entries in order.
    static {
        ChainBuilder builder1 = new ChainBuilder(6);
        builder1.index = 1;
        Chain chain1 = builder1.build();
        HashMap map1 = new HashMap<>();
        // The previous chain and its map fill both argument pairs, with 6 again. A throw from any
        // step fails class initialization with ExceptionInInitializerError.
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
        ChainBuilder builder6 = ChainComputer.next(chain5, map5, chain5, map5, 6);
        builder6.index = 6;
        Chain chain6 = builder6.build();
        HashMap map6 = new HashMap<>();
        ChainFinisher.finish(chain6, map6, chain6, map6);
    }

    @Override
    public final void a(Object obj, Object ctx) {
        // The casts check the argument types first: a non-StageDataQ obj or a non-e_2 ctx throws
        // ClassCastException, while null passes both casts.
        StageDataQ s = (StageDataQ) obj;
        e_2 c = (e_2) ctx;

        // Always fails with a NullPointerException.
        throw null;
    }
}
