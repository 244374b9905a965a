package app.listing3;

import com.google.protobuf.Q_2;
import com.google.protobuf.Y_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.v_2;

import java.io.FileInputStream;
import java.io.IOException;

public final class LocalServerConfig extends v_2<LocalServerConfig, LocalServerConfig.LocalServerBuilder> implements Q_2 {
    private static final LocalServerConfig DEFAULT_INSTANCE;
    public static final int IS_AGREE_WARNING_FIELD_NUMBER = 1;
    private static volatile Y_2<LocalServerConfig> PARSER;
    private boolean isAgreeWarning_;

    static {
        LocalServerConfig localServerConfig = new LocalServerConfig();
        DEFAULT_INSTANCE = localServerConfig;
        v_2.E(LocalServerConfig.class, localServerConfig);
    }

    public static void setIsAgreeWarning(LocalServerConfig localServerConfig, boolean isAgreeWarning) {
        localServerConfig.isAgreeWarning_ = isAgreeWarning;
    }

    public final boolean getIsAgreeWarning() {
        return this.isAgreeWarning_;
    }

    @Override
    public final Object u(v_2.f_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LocalServerConfig();
            case NEW_BUILDER:
                return new LocalServerBuilder();
            case BUILD_MESSAGE_INFO:
                return new d0_2(DEFAULT_INSTANCE, "", new Object[]{"isAgreeWarning_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Y_2<LocalServerConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (LocalServerConfig.class) {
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

    public static final class LocalServerBuilder extends v_2.a_2<LocalServerConfig, LocalServerBuilder> {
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

    public static LocalServerConfig parseFrom(FileInputStream fileInputStream) throws IOException {
        return v_2.D(DEFAULT_INSTANCE, fileInputStream);
    }
}
