package app.listing3;

import java.io.FileInputStream;
import java.io.IOException;

public final class PhotoWalkthroughFlag extends com.google.protobuf.GeneratedMessageLite<app.listing3.PhotoWalkthroughFlag, app.listing3.PhotoWalkthroughFlag.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int HASSHOWNPHOTOWALKTHROUGH_FIELD_NUMBER = 1;
    private static final app.listing3.PhotoWalkthroughFlag DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<app.listing3.PhotoWalkthroughFlag> PARSER;
    private boolean hasShownPhotoWalkthrough_;

    public final static class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<app.listing3.PhotoWalkthroughFlag, app.listing3.PhotoWalkthroughFlag.Builder> {
        public final boolean getHasShownPhotoWalkthrough() {
            return instance.getHasShownPhotoWalkthrough();
        }

        public final Builder setHasShownPhotoWalkthrough() {
            copyOnWrite();
            PhotoWalkthroughFlag.setHasShownPhotoWalkthrough(instance);
            return this;
        }

        
        public Builder() {
            super(app.listing3.PhotoWalkthroughFlag.DEFAULT_INSTANCE);
        }
    }

    public PhotoWalkthroughFlag() {
    }

    public static void setHasShownPhotoWalkthrough(app.listing3.PhotoWalkthroughFlag instance) {
        instance.hasShownPhotoWalkthrough_ = true;
    }

    public static app.listing3.PhotoWalkthroughFlag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.listing3.PhotoWalkthroughFlag newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.listing3.PhotoWalkthroughFlag parseFrom(java.io.InputStream input) throws IOException {
        return (app.listing3.PhotoWalkthroughFlag) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public final boolean getHasShownPhotoWalkthrough() {
        return this.hasShownPhotoWalkthrough_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new app.listing3.PhotoWalkthroughFlag();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"hasShownPhotoWalkthrough_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<app.listing3.PhotoWalkthroughFlag> parser = PARSER;
                if (parser == null) {
                    synchronized (app.listing3.PhotoWalkthroughFlag.class) {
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
        app.listing3.PhotoWalkthroughFlag defaultInstance = new app.listing3.PhotoWalkthroughFlag();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(app.listing3.PhotoWalkthroughFlag.class, defaultInstance);
    }
}
