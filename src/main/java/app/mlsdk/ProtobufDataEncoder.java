/*
 * Serializes objects into protocol buffer wire format on the shared out stream. encodeObject picks
 * a wire form from the value's runtime type, and the scalar writers prefix each value with a key
 * of (field number << 3) | wire type. Registered messages go through writeNested, which runs their
 * encoder once against a byte counter to get the length prefix and then again into out, so out is
 * swapped and restored around the first pass.
 */
package app.mlsdk;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufDataEncoder implements A9.d_2 {
    /**
     * Reassigned by writeNested during its counting pass, so writes must read this field rather
     * than a saved copy.
     */
    public OutputStream out;
    /**
     * Looked up by exact runtime class, so subclasses of a registered type do not match; entries
     * here win over valueEncoders.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final UnsupportedTypeEncoder fallbackEncoder;
    /**
     * Shared by all value-encoder calls; encodeObject resets its field, skipDefault and encoded
     * flag before each use.
     */
    public final FieldValueEncoderContext valueContext = new FieldValueEncoderContext(this);

    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream,
                               HashMap hashMap,
                               HashMap hashMap2,
                               UnsupportedTypeEncoder unsupportedTypeEncoder) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = unsupportedTypeEncoder;
    }

    // Reads the field number from the field's protobuf config
    public static int getFieldNumber(A9.b_2 field) {
        ProtobufField config = field.b(ProtobufField.class);
        if (config == null) throw new EncodingException("Field has no @Protobuf config");
        // The stored config must be a ProtobufConfig; its tag is the field number.
        return ((ProtobufConfig) config).tag;
    }

    @Override
    public final A9.d_2 g(A9.b_2 field, Object obj) throws IOException {
        // The typed entry points pass skipDefault true, so null, empty and zero values write
        // nothing.
        encodeObject(field, obj, true);
        return this;
    }

    @Override
    public final A9.d_2 a(A9.b_2 field, boolean z) throws IOException {
        writeInt32(field, z ? 1 : 0, true);
        return this;
    }

    @Override
    public final A9.d_2 b(A9.b_2 field, double d) throws IOException {
        writeDouble(field, d, true);
        return this;
    }

    @Override
    public final A9.d_2 d(A9.b_2 field, int i) throws IOException {
        writeInt32(field, i, true);
        return this;
    }

    @Override
    public final A9.d_2 c(A9.b_2 field, long j) throws IOException {
        writeInt64(field, j, true);
        return this;
    }

    public final void encodeObject(A9.b_2 field, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) return;

        if (obj instanceof CharSequence) {
            CharSequence cs = (CharSequence) obj;
            // Skip empty strings during field-level encoding if skipDefault
            if (!skipDefault || cs.length() != 0) {
                // Key example: field 3 gives (3 << 3) | 2 = 26, one byte 0x1A; the length that
                // follows counts UTF-8 bytes, so a two-byte character adds 2.
                writeVarint32((getFieldNumber(field) << 3) | 2); // LEN wire type
                byte[] bytes = cs.toString().getBytes(CHARSET_UTF8);
                writeVarint32(bytes.length);
                this.out.write(bytes);
            }
        } else if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                // Elements pass skipDefault false, so zeros and empty strings in a repeated field
                // are kept, each under the same tag.
                encodeObject(field, it.next(), false); // when iterating over collections
            }
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Each entry becomes its own nested message under the map's tag, with the key at
                // tag 1 and the value at tag 2.
                writeNested(MAP_ENTRY_ENCODER, field, entry, false); // when iterating over map entries
            }
        } else if (obj instanceof Double) {
            writeDouble(field, ((Double) obj).doubleValue(), skipDefault);
        } else if (obj instanceof Float) {
            float val = ((Float) obj).floatValue();
            // val != 0 is false for -0.0f as well, so negative zero is skipped like zero;
            // writeDouble behaves the same.
            if (!skipDefault || val != 0) {
                writeVarint32((getFieldNumber(field) << 3) | 5); // I32 wire type
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(val).array());
            }
        } else if (obj instanceof Number) {
            // Remaining numbers such as Integer, Long or Short are widened with longValue, so an
            // Integer -1 becomes long -1 and follows writeInt64.
            writeInt64(field, ((Number) obj).longValue(), skipDefault);
        } else if (obj instanceof Boolean) {
            writeInt32(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (!skipDefault || bytes.length != 0) {
                writeVarint32((getFieldNumber(field) << 3) | 2); // LEN wire type
                writeVarint32(bytes.length);
                out.write(bytes);
            }
        } else { // Nested object handling
            A9.c_2 objectEncoder = (A9.c_2) objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                writeNested(objectEncoder, field, obj, skipDefault);
            } else {
                A9.e_2 valueEncoder = (A9.e_2) valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    // Reset before each value encoder runs, since the previous call left its own
                    // field and flags here.
                    this.valueContext.encoded = false;
                    FieldValueEncoderContext currentContext = this.valueContext;
                    currentContext.field = field;
                    currentContext.skipDefault = skipDefault;
                    valueEncoder.a(obj, currentContext);
                } else if (obj instanceof Node) {
                    // Node and Enum pass skipDefault true whatever the caller asked, so a number
                    // or ordinal of 0 is dropped even inside a collection; Enum writes the
                    // ordinal.
                    writeInt32(field, ((Node) obj).getNumber(), true);
                } else if (obj instanceof Enum) {
                    writeInt32(field, ((Enum) obj).ordinal(), true);
                } else {
                    writeNested(this.fallbackEncoder, field, obj, skipDefault);
                }
            }
        }
    }

    public final void writeInt32(A9.b_2 field, int value, boolean skipDefault) throws IOException {
        // Zero returns before the config lookup, so a zero on a field with no config does not
        // throw.
        if (skipDefault && value == 0) return;

        ProtobufField config = field.b(ProtobufField.class);
        if (config == null) throw new EncodingException("Field has no @Protobuf config");

        ProtobufConfig protobufConfig = (ProtobufConfig) config;
        // Branches on the encoding's ordinal: 0 plain varint, 1 zigzag, 2 fixed width; any other
        // ordinal writes neither key nor value.
        switch (protobufConfig.encoding.ordinal()) {
            case 0: // plain varint
                writeVarint32((protobufConfig.tag << 3) | 0); // VARINT wire type
                // A negative int is written as an unsigned 32-bit varint, so -1 takes five bytes:
                // FF FF FF FF 0F.
                writeVarint32(value);
                break;
            case 1: // zigzag varint
                writeVarint32((protobufConfig.tag << 3) | 0); // VARINT wire type
                // value + value equals value << 1, and value >> 31 is all ones for negatives: -1
                // gives 1, 1 gives 2, -2 gives 3.
                writeVarint32((value + value) ^ (value >> 31));
                break;
            case 2: // fixed 32-bit
                writeVarint32((protobufConfig.tag << 3) | 5); // I32 wire type
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                break;
            default:
                break;
        }
    }

    public final void writeInt64(A9.b_2 field, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) return;

        ProtobufField config = field.b(ProtobufField.class);
        if (config == null) throw new EncodingException("Field has no @Protobuf config");

        ProtobufConfig protobufConfig = (ProtobufConfig) config;
        switch (protobufConfig.encoding.ordinal()) {
            case 0: // plain varint
                writeVarint32((protobufConfig.tag << 3) | 0); // VARINT wire type
                writeVarint64(value);
                break;
            case 1: // zigzag varint
                writeVarint32((protobufConfig.tag << 3) | 0); // VARINT wire type
                writeVarint64((value + value) ^ (value >> 63));
                break;
            case 2: // fixed 64-bit
                writeVarint32((protobufConfig.tag << 3) | 1); // I64 wire type
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                break;
            default:
                break;
        }
    }

    public final void writeDouble(A9.b_2 field, double value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) return;
        // Doubles always use the I64 form with 8 little-endian bytes, whatever the config's
        // encoding; field 1 gets key (1 << 3) | 1 = 9.
        writeVarint32((getFieldNumber(field) << 3) | 1); // I64 wire type for double
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    /**
     * The nested encoder must write the same bytes on both passes, or the length prefix will not
     * match the body that follows.
     */
    public final void writeNested(A9.c_2 objectEncoder, A9.b_2 field, Object obj, boolean skipDefault) throws IOException {
        long length;
        try (ByteCountingOutputStream stream = new ByteCountingOutputStream()) {
            stream.count = 0L;
            OutputStream originalOut = this.out;
            this.out = stream; // Temporarily redirect output to count bytes
            // The finally block puts out back even when the encoder throws, so a failed count
            // leaves the real stream in place.
            try {
                objectEncoder.a(obj, this); // Encode nested object into stream
            } finally {
                this.out = originalOut; // Restore original output
            }
            length = stream.count;
        }

        // With skipDefault, a message whose encoder writes no bytes is left out, key included;
        // otherwise an empty message still writes its key and a length of 0.
        if (skipDefault && length == 0) {
            return;
        }

        writeVarint32((getFieldNumber(field) << 3) | 2); // LEN wire type
        writeVarint64(length);
        objectEncoder.a(obj, this); // Encode again, now into the actual output
    }

    // Writes an unsigned base-128 varint
    public final void writeVarint32(int value) throws IOException {
        while (true) {
            // Seven bits go out per byte, lowest first, with 0x80 set while more follow: 300
            // becomes AC 02. The unsigned shift lets negative values end after five bytes.
            if ((value & ~0x7F) == 0) {
                out.write(value);
                return;
            }
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
    }

    // Writes an unsigned base-128 varint
    public final void writeVarint64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                out.write((int) value & 0x7F);
                return;
            } else {
                out.write((int) (value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    public static final A9.b_2 KEY_FIELD;
    public static final A9.b_2 VALUE_FIELD;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;

    static {
        // Map entries use key tag 1 and value tag 2, both with default integer encoding.
        HashMap keyProperties = FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(1, IntegerEncoding.DEFAULT));
        KEY_FIELD = new A9.b_2("key", f6.b_2.a(keyProperties));

        HashMap valueProperties = FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(2, IntegerEncoding.DEFAULT));
        VALUE_FIELD = new A9.b_2("value", f6.b_2.a(valueProperties));

        MAP_ENTRY_ENCODER = new MapEntryEncoder();
    }
}
