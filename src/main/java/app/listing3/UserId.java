package app.listing3;

import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.IOException;

public final class UserId extends com.google.protobuf.GeneratedMessageLite<UserId, UserId.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile Parser<UserId> PARSER;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private static final UserId DEFAULT_INSTANCE;
    private long userId_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UserId, Builder> {
        public final long getUserId() {
            return instance.getUserId();
        }

        public final Builder setUserId(long value) {
            copyOnWrite();
            UserId.setUserId(instance, value);
            return this;
        }

        public Builder() {
            super(UserId.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserId();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {"userId_"};
                UserId userId = DEFAULT_INSTANCE;
                return newMessageInfo(userId, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UserId.class) {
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

    public static UserId defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        UserId userId = new UserId();
        DEFAULT_INSTANCE = userId;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(UserId.class, userId);
    }

    public static UserId sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserId parseFrom(java.io.InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public final long getUserId() {
        return userId_;
    }

    public static void setUserId(UserId userId, long id) {
        userId.userId_ = id;
    }
}
