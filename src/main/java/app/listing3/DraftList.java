package app.listing3;

import com.google.protobuf.MessageLiteOrBuilder;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public final class DraftList extends com.google.protobuf.GeneratedMessageLite<DraftList, DraftList.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final DraftList DEFAULT_INSTANCE;
    public static final int DRAFTS_FIELD_NUMBER = 2;
    public static final int OLD_DRAFTS_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<DraftList> PARSER;
    private com.google.protobuf.Internal.ProtobufList<listing.DraftState> drafts_ = emptyProtobufList();
    private String oldDrafts_ = "";

    public static void addAllDrafts(DraftList draftList, Iterable iterable) {
        com.google.protobuf.Internal.ProtobufList<listing.DraftState> drafts = draftList.drafts_;
        // Copy the list first while it is still immutable
        if (!drafts.isModifiable()) {
            draftList.drafts_ = mutableCopy(drafts);
        }
        addAll(iterable, draftList.drafts_);
    }

    static {
        DraftList draftList = new DraftList();
        DEFAULT_INSTANCE = draftList;
        registerDefaultInstance(DraftList.class, draftList);
    }

    public final List<listing.DraftState> getDraftsList() {
        return this.drafts_;
    }

    @Deprecated
    public final String getOldDrafts() {
        return this.oldDrafts_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DraftList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"oldDrafts_", "drafts_", listing.DraftState.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<DraftList> parser = PARSER;
                if (parser == null) {
                    synchronized (DraftList.class) {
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

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DraftList, Builder> {
        public final String getOldDrafts() {
            return instance.getOldDrafts();
        }

        public final Builder addAllDrafts(Iterable value) {
            copyOnWrite();
            DraftList.addAllDrafts(instance, value);
            return this;
        }

        public final List<listing.DraftState> getDraftsList() {
            return java.util.Collections.unmodifiableList(instance.getDraftsList());
        }

        public Builder() {
            super(DraftList.getDefaultInstance());
        }
    }

    public static DraftList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DraftList parseFrom(java.io.InputStream fileInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }
}
