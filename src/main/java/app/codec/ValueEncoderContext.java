/*
 * Encoder context that accepts one value for one field. d() writes a string and e() writes a
 * boolean through valueWriter at the stored descriptor, and checkNotWritten makes any second write
 * throw EncodingException. The variant changes only how e() casts the writer.
 */
package app.codec;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

import encoding.FieldEntryWriter;

public final class ValueEncoderContext implements cc.g_2 {
    // 0 writes booleans through EntryFields, any other value through FieldEntryWriter
    public final int variant;
    public final cc.FieldDescriptor context;
    public boolean hasValue;
    public final cc.e_2 valueWriter;

    public ValueEncoderContext(cc.FieldDescriptor context, cc.e_2 valueWriter, int i) {
        this.variant = i;
        // Both branches assign the same fields, so every new context starts with no value written.
        if (i != 1) {
            this.hasValue = false;
            this.context = context;
            this.valueWriter = valueWriter;
        } else {
            this.hasValue = false;
            this.context = context;
            this.valueWriter = valueWriter;
        }
    }

    /**
     * The first call sets hasValue, and each later call throws, whatever mix of d() and e() made
     * the calls.
     */
    public final void checkNotWritten() {
        switch (this.variant) {
            case 0:
                if (this.hasValue) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                return;
            default:
                if (this.hasValue) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                return;
        }
    }

    @Override // cc.g_2
    public final cc.g_2 d(String str) throws IOException {
        switch (this.variant) {
            case 0:
                checkNotWritten();
                this.valueWriter.f(this.context, str);
                return this;
            default:
                checkNotWritten();
                this.valueWriter.f(this.context, str);
                return this;
        }
    }

    @Override // cc.g_2
    public final cc.g_2 e(boolean z) throws IOException {
        switch (this.variant) {
            case 0:
                checkNotWritten();
                cc.e_2 context2 = this.valueWriter;
                cc.FieldDescriptor field = this.context;
                // Variant 0 requires an EntryFields writer, and other variants require a
                // FieldEntryWriter. Because the check runs first, a wrong writer type throws
                // ClassCastException after hasValue is set, so a retry gets the second-value
                // exception.
                EntryFields entryFields = (EntryFields) context2;
                entryFields.g(field, z);
                return this;
            default:
                checkNotWritten();
                cc.e_2 context22 = this.valueWriter;
                cc.FieldDescriptor field2 = this.context;
                FieldEntryWriter writer = (FieldEntryWriter) context22;
                writer.g(field2, z);
                return this;
        }
    }
}
