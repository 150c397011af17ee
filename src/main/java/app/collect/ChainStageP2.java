/*
 * Keeps one shared INSTANCE. During class initialization two chain steps run, numbered 1 and 2:
 * the second builder comes from ChainComputer.next, and the second chain ends at
 * ChainFinisher.finish together with its own empty HashMap.
 */
package app.collect;

import app.chain.ChainBuilder;
import cc.d_2;
import cc.e_2;
import java.util.HashMap;

public final class ChainStageP2 implements d_2 {
    public static final ChainStageP2 INSTANCE = new ChainStageP2();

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
        ChainFinisher.finish(chain2, map2, chain2, map2);
    }

    @Override
    public final void a(Object obj, Object ctx) {
        // A non-StageDataX4 obj throws ClassCastException before the null throw.
        StageDataX4 s = (StageDataX4) obj;
        e_2 c = (e_2) ctx;

        // Always fails with a NullPointerException.
        throw null;
    }
}
