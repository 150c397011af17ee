/*
 * Singleton that chains three stages once, at class load. Each builder receives its index before
 * build() is called, each later builder comes from ChainLinker.linkNext on the previous stage with
 * a new HashMap, and ChainCloser.closeChain takes the third.
 */
package app.collect;

import cc.d_2;
import cc.e_2;
import java.util.HashMap;
import chain.ChainBuilder;

public final class SerialChainBeta3 implements d_2 {
    public static final SerialChainBeta3 INSTANCE = new SerialChainBeta3();

    // Stages are numbered 1 to 3 in order.
    static {
        ChainBuilder builder1 = new ChainBuilder(6);
        builder1.index = 1;
        ChainStage stage1 = builder1.build();
        HashMap map1 = new HashMap<>();
        ChainBuilder builder2 = ChainLinker.linkNext(stage1, map1, stage1, map1, 6);
        builder2.index = 2;
        ChainStage stage2 = builder2.build();
        HashMap map2 = new HashMap<>();
        ChainBuilder builder3 = ChainLinker.linkNext(stage2, map2, stage2, map2, 6);
        builder3.index = 3;
        ChainStage stage3 = builder3.build();
        HashMap map3 = new HashMap<>();
        ChainCloser.closeChain(stage3, map3, stage3, map3);
    }
    
    @Override
    public final void a(Object input, Object ctx) {
        // An input that is not a BetaInput, or a ctx that is not a cc.e_2, makes the matching cast
        // throw ClassCastException.
        final BetaInput param = (BetaInput)input;
        final e_2 context2 = (e_2)ctx;
        throw null;
    }
}
