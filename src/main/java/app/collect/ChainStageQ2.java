/*
 * Keeps one shared INSTANCE. Class initialization builds a single chain from a ChainBuilder made
 * with 6 and numbered 1, then hands it with a new HashMap straight to ChainFinisher.finish, with
 * no ChainComputer.next step.
 */
package app.collect;

import app.chain.ChainBuilder;
import cc.d_2;
import cc.e_2;
import java.util.HashMap;

public final class ChainStageQ2 implements d_2 {
    public static final ChainStageQ2 INSTANCE = new ChainStageQ2();

    // Builds the single chain entry.
    static {
        ChainBuilder builder1 = new ChainBuilder(6);
        builder1.index = 1;
        Chain chain1 = builder1.build();
        HashMap map1 = new HashMap<>();
        ChainFinisher.finish(chain1, map1, chain1, map1);
    }

    @Override
    public final void a(Object obj, Object ctx) {
        StageDataY4 s = (StageDataY4) obj;
        e_2 c = (e_2) ctx;

        // Always fails with a NullPointerException.
        throw null;
    }
}
