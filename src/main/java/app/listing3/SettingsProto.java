package app.listing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.IOException;

public final class SettingsProto extends GeneratedMessageLite<SettingsProto, SettingsProto.LocalServerSettingsBuilder> implements MessageLiteOrBuilder {

  public static final int LOCAL_SERVER_CONFIG_FIELD_NUMBER = 1;

  private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();

  static {
    GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
  }

  public static void setLocalServerConfig(SettingsProto message, PathSettingsProto value) {
    message.localServerConfig_ = value;
  }

  public static SettingsProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LocalServerSettingsBuilder newBuilder() {
    return (LocalServerSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class LocalServerSettingsBuilder extends GeneratedMessageLite.Builder<SettingsProto, LocalServerSettingsBuilder> {
        public final PathSettingsProto getLocalServerConfig() {
            return instance.getLocalServerConfig();
        }

        public final LocalServerSettingsBuilder setLocalServerConfig(PathSettingsProto value) {
            copyOnWrite();
            SettingsProto.setLocalServerConfig(instance, value);
            return this;
        }

    public LocalServerSettingsBuilder() {
      super(defaultInstance());
    }
  }

  public static SettingsProto parseFrom(java.io.InputStream fileInputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
  }

  public final PathSettingsProto getLocalServerConfig() {
    PathSettingsProto instance = this.localServerConfig_;
    return instance == null ? PathSettingsProto.emptyInstance() : instance;
  }

  private PathSettingsProto localServerConfig_;

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    Object messageInfo;
    Parser<SettingsProto> parser;
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new SettingsProto();
      case NEW_BUILDER:
        return new LocalServerSettingsBuilder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = {"localServerConfig_"};
        String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
        messageInfo = newMessageInfo(DEFAULT_INSTANCE, info, objects);
        return messageInfo;
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        parser = PARSER;
        if (parser == null) {
          synchronized (SettingsProto.class) {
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

  private static volatile Parser<SettingsProto> PARSER;
}
