package app.codec;

import java.util.Collections;

/** Collects the fields of one map entry: its key (tag 1) and its value (tag 2). */
public final class EntryFields extends encoding.FieldEntryWriter {
    public static final cc.c_2 KEY = new cc.c_2("key",
            Collections.<Class<?>, Object>singletonMap(EncoderConfig.class, new EncoderConfig(1, 0)));
    public static final cc.c_2 VALUE = new cc.c_2("value",
            Collections.<Class<?>, Object>singletonMap(EncoderConfig.class, new EncoderConfig(2, 0)));
}
