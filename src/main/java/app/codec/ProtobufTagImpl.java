/*
 * Hand-built CacheEntryTag annotation value holding a field tag and an integer encoding; equality
 * and hashing both use exactly those two fields, so equal instances can serve as interchangeable
 * map keys.
 */
package app.codec;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Runtime instance of the {@link CacheEntryTag} annotation, holding the tag number
 * and the integer encoding used to encode protos.
 */
public final class ProtobufTagImpl implements CacheEntryTag {

    public final int tag;
    public final Protobuf.IntEncoding intEncoding;

    public ProtobufTagImpl(int tag, Protobuf.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final Class annotationType() {
        return CacheEntryTag.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProtobufTagImpl)) {
            return false;
        }
        ProtobufTagImpl that = (ProtobufTagImpl) other;
        // Two instances match when tag numbers and encodings are equal; other types and null fail
        // instanceof.
        return this.tag == that.tag && intEncoding.equals(that.intEncoding);
    }

    @Override
    public final int hashCode() {
        // Each field is XORed with a fixed mask and the two results are summed.
        int encodingHash = intEncoding.hashCode() ^ 0x79ad669e;
        return (tag ^ 0xde0d66) + encodingHash;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + intEncoding + ")";
    }
}
