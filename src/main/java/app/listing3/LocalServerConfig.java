package app.listing3;

import com.google.protobuf.MessageLiteOrBuilder;

import java.io.FileInputStream;
import java.io.IOException;

public final class LocalServerConfig extends com.google.protobuf.GeneratedMessageLite<LocalServerConfig, LocalServerConfig.LocalServerBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final LocalServerConfig DEFAULT_INSTANCE;
    public static final int IS_AGREE_WARNING_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<LocalServerConfig> PARSER;
    private boolean isAgreeWarning_;

    static {
        LocalServerConfig localServerConfig = new LocalServerConfig();
        DEFAULT_INSTANCE = localServerConfig;
        registerDefaultInstance(LocalServerConfig.class, localServerConfig);
    }

    public static void setIsAgreeWarning(LocalServerConfig localServerConfig, boolean isAgreeWarning) {
        localServerConfig.isAgreeWarning_ = isAgreeWarning;
    }

    public final boolean getIsAgreeWarning() {
        return this.isAgreeWarning_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LocalServerConfig();
            case NEW_BUILDER:
                return new LocalServerBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"isAgreeWarning_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<LocalServerConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (LocalServerConfig.class) {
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

    public static final class LocalServerBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<LocalServerConfig, LocalServerBuilder> {
        public final boolean getIsAgreeWarning() {
            return instance.getIsAgreeWarning();
        }

        public final LocalServerBuilder setIsAgreeWarning(boolean value) {
            copyOnWrite();
            LocalServerConfig.setIsAgreeWarning(instance, value);
            return this;
        }

        public LocalServerBuilder() {
            super(LocalServerConfig.getDefaultInstance());
        }
    }

    public static LocalServerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LocalServerConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LocalServerConfig parseFrom(java.io.InputStream fileInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }
}
