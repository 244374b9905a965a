package app.listing3;

import com.google.protobuf.MessageLiteOrBuilder;

import java.io.FileInputStream;
import java.io.IOException;

public final class RouteSettings extends com.google.protobuf.GeneratedMessageLite<RouteSettings, RouteSettings.ServerConfigBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final RouteSettings DEFAULT_INSTANCE;
    public static final int IDENTIFIER_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<RouteSettings> PARSER;
    public static final int RETAINURI_FIELD_NUMBER = 2;
    private String identifier_ = "";
    private String retainUri_ = "";

    public static void setIdentifier(RouteSettings routeSettings, String identifier) {
        routeSettings.getClass();
        routeSettings.identifier_ = identifier;
    }

    public static void setRetainUri(RouteSettings routeSettings, String retainUri) {
        routeSettings.getClass();
        routeSettings.retainUri_ = retainUri;
    }

    static {
        RouteSettings routeSettings = new RouteSettings();
        DEFAULT_INSTANCE = routeSettings;
        registerDefaultInstance(RouteSettings.class, routeSettings);
    }

    public final String getIdentifier() {
        return this.identifier_;
    }

    public final String getRetainUri() {
        return this.retainUri_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RouteSettings();
            case NEW_BUILDER:
                return new ServerConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"identifier_", "retainUri_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<RouteSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteSettings.class) {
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

    public static final class ServerConfigBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<RouteSettings, ServerConfigBuilder> {
        public final String getIdentifier() {
            return instance.getIdentifier();
        }

        public final String getRetainUri() {
            return instance.getRetainUri();
        }

        public final ServerConfigBuilder setIdentifier(String value) {
            copyOnWrite();
            RouteSettings.setIdentifier(instance, value);
            return this;
        }

        public final ServerConfigBuilder setRetainUri(String value) {
            copyOnWrite();
            RouteSettings.setRetainUri(instance, value);
            return this;
        }

        public ServerConfigBuilder() {
            super(RouteSettings.getDefaultInstance());
        }
    }

    public static RouteSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RouteSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RouteSettings parseFrom(java.io.InputStream fileInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }
}
