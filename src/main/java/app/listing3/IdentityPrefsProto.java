package app.listing3;

import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.IOException;

public final class IdentityPrefsProto extends com.google.protobuf.GeneratedMessageLite<IdentityPrefsProto, IdentityPrefsProto.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int NOTIFY_ID_REQUIRED_WITH_DIALOG_LISTING_FIELD_NUMBER = 3;
    public static final int NOTIFY_VERIFICATION_FIELD_NUMBER = 1;
    public static final int NOTIFY_VERIFICATION_MY_PAGE_FIELD_NUMBER = 2;
    private static volatile Parser<IdentityPrefsProto> PARSER;
    private static final IdentityPrefsProto DEFAULT_INSTANCE;
    private int notifyIdRequiredWithDialogListing_;
    private int notifyVerificationMyPage_;
    private boolean notifyVerification_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<IdentityPrefsProto, Builder> {
        public final int getNotifyIdRequiredWithDialogListing() {
            return instance.getNotifyIdRequiredWithDialogListing();
        }

        public final boolean getNotifyVerification() {
            return instance.getNotifyVerification();
        }

        public final int getNotifyVerificationMyPage() {
            return instance.getNotifyVerificationMyPage();
        }

        public final Builder setNotifyIdRequiredWithDialogListing(int value) {
            copyOnWrite();
            IdentityPrefsProto.setNotifyIdRequiredWithDialogListing(instance, value);
            return this;
        }

        public final Builder setNotifyVerification(boolean value) {
            copyOnWrite();
            IdentityPrefsProto.setNotifyVerification(instance, value);
            return this;
        }

        public final Builder setNotifyVerificationMyPage(int value) {
            copyOnWrite();
            IdentityPrefsProto.setNotifyVerificationMyPage(instance, value);
            return this;
        }

        public Builder() {
            super(IdentityPrefsProto.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IdentityPrefsProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {"notifyVerification_", "notifyVerificationMyPage_", "notifyIdRequiredWithDialogListing_"};
                IdentityPrefsProto identityPrefsProto = DEFAULT_INSTANCE;
                return newMessageInfo(identityPrefsProto, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0004\u0003\u0004", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (IdentityPrefsProto.class) {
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

    public static IdentityPrefsProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        IdentityPrefsProto identityPrefsProto = new IdentityPrefsProto();
        DEFAULT_INSTANCE = identityPrefsProto;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(IdentityPrefsProto.class, identityPrefsProto);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdentityPrefsProto parseFrom(java.io.InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public final int getNotifyIdRequiredWithDialogListing() {
        return notifyIdRequiredWithDialogListing_;
    }

    public final boolean getNotifyVerification() {
        return notifyVerification_;
    }

    public final int getNotifyVerificationMyPage() {
        return notifyVerificationMyPage_;
    }

    public static void setNotifyIdRequiredWithDialogListing(IdentityPrefsProto identityPrefsProto, int notifyIdRequiredWithDialogListing) {
        identityPrefsProto.notifyIdRequiredWithDialogListing_ = notifyIdRequiredWithDialogListing;
    }

    public static void setNotifyVerification(IdentityPrefsProto identityPrefsProto, boolean notifyVerification) {
        identityPrefsProto.notifyVerification_ = notifyVerification;
    }

    public static void setNotifyVerificationMyPage(IdentityPrefsProto identityPrefsProto, int notifyVerificationMyPage) {
        identityPrefsProto.notifyVerificationMyPage_ = notifyVerificationMyPage;
    }
}
