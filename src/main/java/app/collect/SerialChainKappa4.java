/*
 * Singleton whose class loading builds four stages in sequence. Stage 1 comes from a ChainBuilder
 * made with 6; each later builder comes from ChainLinker.linkNext on the previous stage with its
 * own empty HashMap; the last stage goes to ChainCloser.closeChain.
 */
package app.collect;

import cc.d_2;
import cc.e_2;
import java.util.HashMap;
import chain.ChainBuilder;

public final class SerialChainKappa4 implements d_2 {
    /**
     * Created before the static block runs, by textual initialization order.
     */
    public static final SerialChainKappa4 INSTANCE = new SerialChainKappa4();

    // Stages are numbered 1 to 4 in order.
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
        ChainCloser.closeChain(stage4, map4, stage4, map4);
    }

    @Override
    public final void a(Object input, Object ctx) {
        // An input that is not a KappaInput, or a ctx that is not a cc.e_2, makes the matching
        // cast throw ClassCastException.
        final KappaInput param = (KappaInput)input;
        final e_2 context2 = (e_2)ctx;
        throw null;
    }
}
