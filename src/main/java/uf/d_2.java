package uf;

import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** The serializer of a set of elements. */
public final class d_2<E> implements KSerializer<Set<E>> {
    private final KSerializer<Set<E>> delegate;

    /** kind: which collection serializer this is; 2 is the set. */
    public d_2(KSerializer<E> element, int kind) {
        this.delegate = BuiltinSerializersKt.SetSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Set<E> value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public Set<E> deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
