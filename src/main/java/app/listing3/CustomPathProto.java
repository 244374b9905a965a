package app.listing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CustomPathProto extends GeneratedMessageLite<CustomPathProto, CustomPathProto.PathPrefixConfigBuilder> implements MessageLiteOrBuilder {
  public static final int ENABLED_FIELD_NUMBER = 2;
  public static final int PATH_PREFIX_FIELD_NUMBER = 1;

  private static final CustomPathProto DEFAULT_INSTANCE = new CustomPathProto();

  static {
    GeneratedMessageLite.registerDefaultInstance(CustomPathProto.class, DEFAULT_INSTANCE);
  }

  public static void setEnabled(CustomPathProto message, boolean value) {
    message.enabled_ = value;
  }

  public static void setPathPrefix(CustomPathProto message, String value) {
    value.getClass();
    message.pathPrefix_ = value;
  }

  public static CustomPathProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PathPrefixConfigBuilder newBuilder() {
    return (PathPrefixConfigBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class PathPrefixConfigBuilder extends GeneratedMessageLite.Builder<CustomPathProto, PathPrefixConfigBuilder> {
        public final boolean getEnabled() {
            return instance.getEnabled();
        }

        public final String getPathPrefix() {
            return instance.getPathPrefix();
        }

        public final PathPrefixConfigBuilder setEnabled(boolean value) {
            copyOnWrite();
            CustomPathProto.setEnabled(instance, value);
            return this;
        }

        public final PathPrefixConfigBuilder setPathPrefix(String value) {
            copyOnWrite();
            CustomPathProto.setPathPrefix(instance, value);
            return this;
        }

    public PathPrefixConfigBuilder() {
      super(CustomPathProto.defaultInstance());
    }
  }

  public final boolean getEnabled() {
    return this.enabled_;
  }

  public final String getPathPrefix() {
    return this.pathPrefix_;
  }

  private boolean enabled_;
  private String pathPrefix_ = "";

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    Parser<CustomPathProto> parser;
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new CustomPathProto();
      case NEW_BUILDER:
        return new PathPrefixConfigBuilder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0007", new Object[]{"pathPrefix_", "enabled_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CustomPathProto> cachedParser = PARSER;
        parser = cachedParser;
        if (cachedParser == null) {
          synchronized (CustomPathProto.class) {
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

  private static volatile Parser<CustomPathProto> PARSER;
}
