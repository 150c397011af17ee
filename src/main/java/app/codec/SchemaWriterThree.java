/*
 * Holds a singleton handler for RecordThree records and builds three schemas, tagged 1, 2 and 3,
 * when the class initializes. A ChainBuilder built with 5 starts the chain. Each next builder
 * comes from SchemaChain.registerAndContinue, called with the prior schema twice, a new HashMap
 * twice and 5. SchemaRegistry.register receives the third schema with its own map.
 */
package app.codec;

import java.util.HashMap;

import app.schema.ChainBuilder;

public final class SchemaWriterThree implements cc.d_2 {
    public static final SchemaWriterThree INSTANCE;

    static {
        SchemaWriterThree handler = new SchemaWriterThree();
        INSTANCE = handler;
        Schema schemaA;
        Schema schemaB;
        Schema schemaC;
        {
            ChainBuilder _chainBuilderA = new ChainBuilder(5);
            _chainBuilderA.tag = 1;
            schemaA = _chainBuilderA.build();
        }
        HashMap mapA = new HashMap<>();
        {
            // The schema and map are passed in pairs, and a fresh map is made for every step
            // instead of reusing one.
            ChainBuilder _chainBuilderB = SchemaChain.registerAndContinue(schemaA, mapA, schemaA, mapA, 5);
            _chainBuilderB.tag = 2;
            schemaB = _chainBuilderB.build();
        }
        HashMap mapB = new HashMap<>();
        {
            ChainBuilder _chainBuilderC = SchemaChain.registerAndContinue(schemaB, mapB, schemaB, mapB, 5);
            _chainBuilderC.tag = 3;
            schemaC = _chainBuilderC.build();
        }
        HashMap mapC = new HashMap<>();
        SchemaRegistry.register(schemaC, mapC, schemaC, mapC);
    }

    public SchemaWriterThree() {
    }

    @Override
    public final void a(Object recordObj, Object contextObj) {
        RecordThree record = (RecordThree) recordObj;
        cc.e_2 ctx = (cc.e_2) contextObj;

        if (true) {
            throw null;
        }
    }
}
