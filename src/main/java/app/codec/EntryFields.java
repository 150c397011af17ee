package app.codec;

import java.util.Collections;

/** Collects the fields of one map entry: its key (tag 1) and its value (tag 2). */
public final class EntryFields extends encoding.FieldEntryWriter {
    public static final cc.FieldDescriptor KEY = new cc.FieldDescriptor("key",
            Collections.<Class<?>, Object>singletonMap(EncoderConfig.class, new EncoderConfig(1, 0)));
    public static final cc.FieldDescriptor VALUE = new cc.FieldDescriptor("value",
            Collections.<Class<?>, Object>singletonMap(EncoderConfig.class, new EncoderConfig(2, 0)));
}
