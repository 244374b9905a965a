package app.listing3;

import java.io.FileInputStream;
import java.io.IOException;

public final class TenantSellingFeeFlag extends com.google.protobuf.GeneratedMessageLite<app.listing3.TenantSellingFeeFlag, app.listing3.TenantSellingFeeFlag.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int HAS_TENANT_SELLING_FEE_FIELD_NUMBER = 1;
    private static final app.listing3.TenantSellingFeeFlag DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<app.listing3.TenantSellingFeeFlag> PARSER;
    private boolean hasTenantSellingFee_;

    public final static class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<app.listing3.TenantSellingFeeFlag, app.listing3.TenantSellingFeeFlag.Builder> {
        public final boolean getHasTenantSellingFee() {
            return instance.getHasTenantSellingFee();
        }

        public final Builder setHasTenantSellingFee(boolean value) {
            copyOnWrite();
            TenantSellingFeeFlag.setHasTenantSellingFee(instance, value);
            return this;
        }

        
        public Builder() {
            super(app.listing3.TenantSellingFeeFlag.DEFAULT_INSTANCE);
        }
    }

    public TenantSellingFeeFlag() {
    }

    public static void setHasTenantSellingFee(app.listing3.TenantSellingFeeFlag instance, boolean value) {
        instance.hasTenantSellingFee_ = value;
    }

    public static app.listing3.TenantSellingFeeFlag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.listing3.TenantSellingFeeFlag.Builder newBuilder() {
        return (app.listing3.TenantSellingFeeFlag.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static app.listing3.TenantSellingFeeFlag parseFrom(java.io.InputStream input) throws IOException {
        return (app.listing3.TenantSellingFeeFlag) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public final boolean getHasTenantSellingFee() {
        return this.hasTenantSellingFee_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new app.listing3.TenantSellingFeeFlag();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"hasTenantSellingFee_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<app.listing3.TenantSellingFeeFlag> parser = PARSER;
                if (parser == null) {
                    synchronized (app.listing3.TenantSellingFeeFlag.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        app.listing3.TenantSellingFeeFlag defaultInstance = new app.listing3.TenantSellingFeeFlag();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(app.listing3.TenantSellingFeeFlag.class, defaultInstance);
    }
}
