package app.listing3;

import com.google.protobuf.Q_2;
import com.google.protobuf.Y_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.v_2;

import java.io.FileInputStream;
import java.io.IOException;

public final class RouteSettings extends v_2<RouteSettings, RouteSettings.ServerConfigBuilder> implements Q_2 {
    private static final RouteSettings DEFAULT_INSTANCE;
    public static final int IDENTIFIER_FIELD_NUMBER = 1;
    private static volatile Y_2<RouteSettings> PARSER;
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
        v_2.E(RouteSettings.class, routeSettings);
    }

    public final String getIdentifier() {
        return this.identifier_;
    }

    public final String getRetainUri() {
        return this.retainUri_;
    }

    @Override
    public final Object u(v_2.f_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RouteSettings();
            case NEW_BUILDER:
                return new ServerConfigBuilder();
            case BUILD_MESSAGE_INFO:
                return new d0_2(DEFAULT_INSTANCE, "", new Object[]{"identifier_", "retainUri_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Y_2<RouteSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (RouteSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new v_2.b_2<>(DEFAULT_INSTANCE);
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

    public static final class ServerConfigBuilder extends v_2.a_2<RouteSettings, ServerConfigBuilder> {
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

    public static RouteSettings parseFrom(FileInputStream fileInputStream) throws IOException {
        return v_2.D(DEFAULT_INSTANCE, fileInputStream);
    }
}
