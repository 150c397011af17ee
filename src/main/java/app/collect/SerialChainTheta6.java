/*
 * Singleton whose static block builds six stages once, when the class loads. Stage 1 comes from a
 * ChainBuilder made with 6, each later builder from ChainLinker.linkNext on the stage just built
 * with a new HashMap, and the sixth stage goes to ChainCloser.closeChain.
 */
package app.collect;

import cc.d_2;
import cc.e_2;
import java.util.HashMap;
import chain.ChainBuilder;

public final class SerialChainTheta6 implements d_2 {
    /**
     * Declared before the static block, so by textual initialization order INSTANCE already exists
     * while the stages are built.
     */
    public static final SerialChainTheta6 INSTANCE = new SerialChainTheta6();

    // Stages are numbered 1 to 6 in order.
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
        ChainBuilder builder4 = ChainLinker.linkNext(stage3, map3, stage3, map3, 6);
        builder4.index = 4;
        ChainStage stage4 = builder4.build();
        HashMap map4 = new HashMap<>();
        ChainBuilder builder5 = ChainLinker.linkNext(stage4, map4, stage4, map4, 6);
        builder5.index = 5;
        ChainStage stage5 = builder5.build();
        HashMap map5 = new HashMap<>();
        ChainBuilder builder6 = ChainLinker.linkNext(stage5, map5, stage5, map5, 6);
        builder6.index = 6;
        ChainStage stage6 = builder6.build();
        HashMap map6 = new HashMap<>();
        // Only the sixth stage goes to closeChain; every earlier one feeds linkNext.
        ChainCloser.closeChain(stage6, map6, stage6, map6);
    }
    
    @Override
    public final void a(Object input, Object ctx) {
        // input must be a ThetaInput and ctx a cc.e_2, or these casts throw ClassCastException.
        final ThetaInput param = (ThetaInput)input;
        final e_2 context2 = (e_2)ctx;
        throw null;
    }
}
