package app.listing3;

import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.IOException;

public final class DraftState extends com.google.protobuf.GeneratedMessageLite<DraftState, DraftState.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int DRAFT_FIELD_NUMBER = 3;
    public static final int OLD_DRAFT_FIELD_NUMBER = 1;
    private static volatile Parser<DraftState> PARSER;
    public static final int RESTORED_AFTER_LOGIN_FIELD_NUMBER = 2;
    private static final DraftState DEFAULT_INSTANCE;
    private int bitField0_;
    private listing.DraftState draft_;
    private String oldDraft_ = "";
    private boolean restoredAfterLogin_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DraftState, Builder> {
        public final listing.DraftState getDraft() {
            return instance.getDraft();
        }

        public final String getOldDraft() {
            return instance.getOldDraft();
        }

        public final boolean getRestoredAfterLogin() {
            return instance.getRestoredAfterLogin();
        }

        public final boolean hasDraft() {
            return instance.hasDraft();
        }

        public final Builder setDraft(listing.DraftState value) {
            copyOnWrite();
            DraftState.setDraft(instance, value);
            return this;
        }

        public final Builder setRestoredAfterLogin(boolean value) {
            copyOnWrite();
            DraftState.setRestoredAfterLogin(instance, value);
            return this;
        }

        public Builder() {
            super(DraftState.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DraftState();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {"bitField0_", "oldDraft_", "restoredAfterLogin_", "draft_"};
                DraftState draftState = DEFAULT_INSTANCE;
                return newMessageInfo(draftState, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u1009\u0000", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DraftState.class) {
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

    public static DraftState defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DraftState draftState = new DraftState();
        DEFAULT_INSTANCE = draftState;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DraftState.class, draftState);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DraftState parseFrom(java.io.InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public final listing.DraftState getDraft() {
        listing.DraftState draft = this.draft_;
        return draft == null ? listing.DraftState.getDefaultInstance() : draft;
    }

    @Deprecated
    public final String getOldDraft() {
        return oldDraft_;
    }

    public final boolean getRestoredAfterLogin() {
        return restoredAfterLogin_;
    }

    // Bit 0 of bitField0_ marks that a draft has been set
    public final boolean hasDraft() {
        return (bitField0_ & 1) != 0;
    }

    public static void setDraft(DraftState draftState, listing.DraftState itemDraft) {
        draftState.getClass();
        draftState.draft_ = itemDraft;
        draftState.bitField0_ |= 1;
    }

    public static void setRestoredAfterLogin(DraftState draftState, boolean restoredAfterLogin) {
        draftState.restoredAfterLogin_ = restoredAfterLogin;
    }
}
