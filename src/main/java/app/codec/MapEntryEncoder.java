/*
 * Encodes a map entry by adding its key, then its value, to the encoder context under the two
 * EntryFields descriptors.
 */
package app.codec;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {

    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(final Object object, final Object context) throws IOException {
        Map.Entry<?, ?> map = (Map.Entry) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;

        final Charset utfFrontEnd = EntryFields.UTF_8;

        ctx.add(EntryFields.keyDescriptor, map.getKey());
        ctx.add(EntryFields.valueDescriptor, map.getValue());

    }
}
