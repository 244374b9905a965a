package app.listing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.IOException;

public final class LastSeenId extends GeneratedMessageLite<LastSeenId, LastSeenId.LastSeenIdBuilder> implements MessageLiteOrBuilder {
  private static final LastSeenId DEFAULT_INSTANCE;
  public static final int LAST_SEEN_ID_FIELD_NUMBER = 1;
  private int lastSeenId_;

  static {
    DEFAULT_INSTANCE = new LastSeenId();
    GeneratedMessageLite.registerDefaultInstance(LastSeenId.class, DEFAULT_INSTANCE);
  }

  public static void setLastSeenId(LastSeenId message, int value) {
    message.lastSeenId_ = value;
  }

  public static LastSeenId defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LastSeenIdBuilder newBuilder() {
    return (LastSeenIdBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public final int getLastSeenId() {
    return this.lastSeenId_;
  }
  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    Parser parser;
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new LastSeenId();
      case NEW_BUILDER:
        return new LastSeenIdBuilder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"lastSeenId_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<LastSeenId> cachedParser = PARSER;
        parser = cachedParser;
        if (parser == null) {
          synchronized (LastSeenId.class) {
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

  public static final class LastSeenIdBuilder extends GeneratedMessageLite.Builder<LastSeenId, LastSeenIdBuilder> {
        public final int getLastSeenId() {
            return instance.getLastSeenId();
        }

        public final LastSeenIdBuilder setLastSeenId(int value) {
            copyOnWrite();
            LastSeenId.setLastSeenId(instance, value);
            return this;
        }

    public LastSeenIdBuilder() {
      super(LastSeenId.defaultInstance());
    }

  }

  private static volatile Parser<LastSeenId> PARSER;

  public static LastSeenId parseFrom(java.io.InputStream fileInputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
  }
}
