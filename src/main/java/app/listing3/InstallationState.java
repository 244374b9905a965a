package app.listing3;

import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.IOException;

public final class InstallationState extends com.google.protobuf.GeneratedMessageLite<InstallationState, InstallationState.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int INSTALLATION_ID_FIELD_NUMBER = 1;
    public static final int INSTALLATION_ID_REGISTERED_FIELD_NUMBER = 2;
    private static volatile Parser<InstallationState> PARSER;
    private static final InstallationState DEFAULT_INSTANCE;
    private String installationId_ = "";
    private boolean installationIdRegistered_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<InstallationState, Builder> {
        public final String getInstallationId() {
            return instance.getInstallationId();
        }

        public final boolean getInstallationIdRegistered() {
            return instance.getInstallationIdRegistered();
        }

        public final Builder setInstallationId(String value) {
            copyOnWrite();
            InstallationState.setInstallationId(instance, value);
            return this;
        }

        public final Builder setInstallationIdRegistered(boolean value) {
            copyOnWrite();
            InstallationState.setInstallationIdRegistered(instance, value);
            return this;
        }

        public Builder(int i) {
            this();
        }

        public Builder() {
            super(InstallationState.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InstallationState();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {"installationId_", "installationIdRegistered_"};
                InstallationState installationState = DEFAULT_INSTANCE;
                return newMessageInfo(installationState, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0007", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Parser is created lazily with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (InstallationState.class) {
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

    public static InstallationState defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        InstallationState installationState = new InstallationState();
        DEFAULT_INSTANCE = installationState;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(InstallationState.class, installationState);
    }

    public static InstallationState sharedInstance() {
        return DEFAULT_INSTANCE;
    }

    public static InstallationState parseFrom(java.io.InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public final String getInstallationId() {
        return installationId_;
    }

    public final boolean getInstallationIdRegistered() {
        return installationIdRegistered_;
    }

    public static void setInstallationId(InstallationState installationState, String installationId) {
        installationState.getClass();
        installationId.getClass();
        installationState.installationId_ = installationId;
    }

    public static void setInstallationIdRegistered(InstallationState installationState, boolean installationIdRegistered) {
        installationState.installationIdRegistered_ = installationIdRegistered;
    }
}
