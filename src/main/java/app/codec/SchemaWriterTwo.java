/*
 * Holds a singleton handler for RecordTwo records and builds two schemas, tagged 1 and 2, during
 * class initialization. The second comes from SchemaChain.registerAndContinue applied to the first
 * schema, a new HashMap and 5. SchemaRegistry.register then takes the second schema paired with
 * its own fresh map.
 */
package app.codec;

import java.util.HashMap;

import app.schema.ChainBuilder;

public final class SchemaWriterTwo implements cc.d_2 {
    public static final SchemaWriterTwo INSTANCE;

    static {
        SchemaWriterTwo handler = new SchemaWriterTwo();
        INSTANCE = handler;
        Schema schemaA;
        Schema schemaB;
        {
            ChainBuilder _chainBuilderA = new ChainBuilder(5);
            _chainBuilderA.tag = 1;
            schemaA = _chainBuilderA.build();
        }
        HashMap mapA = new HashMap<>();
        {
            ChainBuilder _chainBuilderB = SchemaChain.registerAndContinue(schemaA, mapA, schemaA, mapA, 5);
            _chainBuilderB.tag = 2;
            schemaB = _chainBuilderB.build();
        }
        HashMap mapB = new HashMap<>();
        SchemaRegistry.register(schemaB, mapB, schemaB, mapB);
    }

    public SchemaWriterTwo() {
    }

    @Override
    public final void a(Object recordObj, Object contextObj) {
        RecordTwo record = (RecordTwo) recordObj;
        cc.e_2 ctx = (cc.e_2) contextObj;

        if (true) {
            throw null;
        }
    }
}
