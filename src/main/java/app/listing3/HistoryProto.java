package app.listing3;

import com.google.protobuf.MessageLiteOrBuilder;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HistoryProto extends com.google.protobuf.GeneratedMessageLite<HistoryProto, HistoryProto.HistoryListBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final HistoryProto DEFAULT_INSTANCE;
    public static final int HISTORY_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<HistoryProto> PARSER;
    private com.google.protobuf.Internal.ProtobufList<SearchFilter> history_ = emptyProtobufList();

    public static void addAllHistory(HistoryProto historyProto, Iterable<? extends SearchFilter> arrayList) {
        com.google.protobuf.Internal.ProtobufList<SearchFilter> history = historyProto.history_;
        // Copy the list first while it is still immutable
        if (!history.isModifiable()) {
            historyProto.history_ = mutableCopy(history);
        }
        addAll(arrayList, historyProto.history_);
    }

    static {
        HistoryProto historyProto = new HistoryProto();
        DEFAULT_INSTANCE = historyProto;
        registerDefaultInstance(HistoryProto.class, historyProto);
    }

    public final List<SearchFilter> getHistoryList() {
        return this.history_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HistoryProto();
            case NEW_BUILDER:
                return new HistoryListBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"history_", SearchFilter.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<HistoryProto> parser = PARSER;
                if (parser == null) {
                    synchronized (HistoryProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class HistoryListBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<HistoryProto, HistoryListBuilder> {
        public final HistoryListBuilder addAllHistory(Iterable<? extends SearchFilter> value) {
            copyOnWrite();
            HistoryProto.addAllHistory(instance, value);
            return this;
        }

        public final List<SearchFilter> getHistoryList() {
            return java.util.Collections.unmodifiableList(instance.getHistoryList());
        }

        public HistoryListBuilder() {
            super(HistoryProto.getDefaultInstance());
        }
    }

    public static HistoryProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HistoryListBuilder newBuilder() {
        return (HistoryListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HistoryProto parseFrom(java.io.InputStream fileInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }
}
