package app.listing3;

import java.io.FileInputStream;
import java.io.IOException;

public final class NotificationCursor extends com.google.protobuf.GeneratedMessageLite<app.listing3.NotificationCursor, app.listing3.NotificationCursor.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int LATEST_OFFICIAL_NOTIFICATION_ID_FIELD_NUMBER = 3;
    public static final int LATEST_ORDER_NOTIFICATION_ID_FIELD_NUMBER = 2;
    public static final int LATEST_USER_NOTIFICATION_ID_FIELD_NUMBER = 1;
    private static final app.listing3.NotificationCursor DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<app.listing3.NotificationCursor> PARSER;
    private long latestOfficialNotificationId_;
    private long latestOrderNotificationId_;
    private long latestUserNotificationId_;

    public final static class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<app.listing3.NotificationCursor, app.listing3.NotificationCursor.Builder> {
        public final long getLatestOfficialNotificationId() {
            return instance.getLatestOfficialNotificationId();
        }

        public final long getLatestOrderNotificationId() {
            return instance.getLatestOrderNotificationId();
        }

        public final long getLatestUserNotificationId() {
            return instance.getLatestUserNotificationId();
        }

        public final Builder clearLatestOfficialNotificationId() {
            copyOnWrite();
            NotificationCursor.clearLatestOfficialNotificationId(instance);
            return this;
        }

        public final Builder clearLatestOrderNotificationId() {
            copyOnWrite();
            NotificationCursor.clearLatestOrderNotificationId(instance);
            return this;
        }

        public final Builder clearLatestUserNotificationId() {
            copyOnWrite();
            NotificationCursor.clearLatestUserNotificationId(instance);
            return this;
        }

        public final Builder setLatestOfficialNotificationId(long value) {
            copyOnWrite();
            NotificationCursor.setLatestOfficialNotificationId(instance, value);
            return this;
        }

        public final Builder setLatestOrderNotificationId(long value) {
            copyOnWrite();
            NotificationCursor.setLatestOrderNotificationId(instance, value);
            return this;
        }

        public final Builder setLatestUserNotificationId(long value) {
            copyOnWrite();
            NotificationCursor.setLatestUserNotificationId(instance, value);
            return this;
        }

        
        public Builder() {
            super(app.listing3.NotificationCursor.DEFAULT_INSTANCE);
        }

        public Builder(int ignored) {
            this();
        }
    }

    public NotificationCursor() {
    }

    public static void clearLatestOfficialNotificationId(app.listing3.NotificationCursor instance) {
        instance.latestOfficialNotificationId_ = 0;
    }

    public static void clearLatestOrderNotificationId(app.listing3.NotificationCursor instance) {
        instance.latestOrderNotificationId_ = 0;
    }

    public static void clearLatestUserNotificationId(app.listing3.NotificationCursor instance) {
        instance.latestUserNotificationId_ = 0;
    }

    public static void setLatestOfficialNotificationId(app.listing3.NotificationCursor instance, long value) {
        instance.latestOfficialNotificationId_ = value;
    }

    public static void setLatestOrderNotificationId(app.listing3.NotificationCursor instance, long value) {
        instance.latestOrderNotificationId_ = value;
    }

    public static void setLatestUserNotificationId(app.listing3.NotificationCursor instance, long value) {
        instance.latestUserNotificationId_ = value;
    }

    public static app.listing3.NotificationCursor getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.listing3.NotificationCursor newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.listing3.NotificationCursor parseFrom(java.io.InputStream input) throws IOException {
        return (app.listing3.NotificationCursor) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public final long getLatestOfficialNotificationId() {
        return this.latestOfficialNotificationId_;
    }

    public final long getLatestOrderNotificationId() {
        return this.latestOrderNotificationId_;
    }

    public final long getLatestUserNotificationId() {
        return this.latestUserNotificationId_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new app.listing3.NotificationCursor();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002", new Object[]{"latestUserNotificationId_", "latestOrderNotificationId_", "latestOfficialNotificationId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<app.listing3.NotificationCursor> parser = PARSER;
                if (parser == null) {
                    synchronized (app.listing3.NotificationCursor.class) {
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
        app.listing3.NotificationCursor defaultInstance = new app.listing3.NotificationCursor();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(app.listing3.NotificationCursor.class, defaultInstance);
    }
}
