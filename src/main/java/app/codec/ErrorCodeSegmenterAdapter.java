/*
 * Writes a ResultSnapshot's errorCode and subjectSegmenterOptions fields through an encoder
 * context. The static block builds one key per field from its name and a property map holding a
 * ProtobufTagImpl with tag 1 or 2 and EncodingPolicy.DEFAULT. Method a then passes errorCode first
 * and subjectSegmenterOptions second.
 */
package app.codec;

import app.encoding.PropertyMaps;
import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeSegmenterAdapter implements A9.c_2 {
    public static final ErrorCodeSegmenterAdapter INSTANCE = new ErrorCodeSegmenterAdapter();
    public static final A9.b_2 errorCodeKey;
    public static final A9.b_2 subjectSegmenterOptionsKey;

    static {
        Class<ProtobufTag> type = ProtobufTag.class;
        EncodingPolicy policy = EncodingPolicy.DEFAULT;
        HashMap newSingletonMap = SingletonMapFactory.newSingletonMap(type, new ProtobufTagImpl(1, policy));
        errorCodeKey = new A9.b_2("errorCode", PropertyMaps.of(newSingletonMap));
        Class<ProtobufTag> type2 = ProtobufTag.class;
        EncodingPolicy policy2 = EncodingPolicy.DEFAULT;
        HashMap newSingletonMap2 = SingletonMapFactory.newSingletonMap(type2, new ProtobufTagImpl(2, policy2));
        subjectSegmenterOptionsKey = new A9.b_2("subjectSegmenterOptions", PropertyMaps.of(newSingletonMap2));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Both arguments are cast first, so a wrong type raises ClassCastException before any
        // field is handed to the context.
        ResultSnapshot resultSnapshot = (ResultSnapshot) value;
        A9.d_2 objectEncoderContext = (A9.d_2) context;
        objectEncoderContext.g(errorCodeKey, resultSnapshot.errorCode);
        objectEncoderContext.g(subjectSegmenterOptionsKey, resultSnapshot.subjectSegmenterOptions);
    }
}
