package app.listing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.ArrayList;
import java.util.List;

public final class PathSettingsProto extends GeneratedMessageLite<PathSettingsProto, PathSettingsProto.LocalServerConfigBuilder> implements MessageLiteOrBuilder {
  public static final int ADDRESS_FIELD_NUMBER = 2;
  public static final int CUSTOM_PATHS_FIELD_NUMBER = 4;
  public static final int ENABLED_FIELD_NUMBER = 1;
  public static final int PREDEFINED_PATHS_FIELD_NUMBER = 3;

  private static final PathSettingsProto DEFAULT_INSTANCE = new PathSettingsProto();

  static {
    GeneratedMessageLite.registerDefaultInstance(PathSettingsProto.class, DEFAULT_INSTANCE);
  }

  public static void addAllCustomPaths(PathSettingsProto message, Iterable<? extends CustomPathProto> list) {
    // Replace the shared immutable list with a modifiable copy before adding.
    Internal.ProtobufList<CustomPathProto> customPaths = message.customPaths_;
    if (!customPaths.isModifiable()) {
      message.customPaths_ = GeneratedMessageLite.mutableCopy(customPaths);
    }
    addAll(list, message.customPaths_);
  }

  public static void addAllPredefinedPaths(PathSettingsProto message, Iterable iterable) {
    Internal.ProtobufList<String> predefinedPaths = message.predefinedPaths_;
    if (!predefinedPaths.isModifiable()) {
      message.predefinedPaths_ = GeneratedMessageLite.mutableCopy(predefinedPaths);
    }
    addAll(iterable, message.predefinedPaths_);
  }

  public static void clearPredefinedPaths(PathSettingsProto message) {
    message.predefinedPaths_ = emptyProtobufList();
  }

  public static void setAddress(PathSettingsProto message, String value) {
    value.getClass();
    message.address_ = value;
  }

  public static void setEnabled(PathSettingsProto message, boolean value) {
    message.enabled_ = value;
  }

  public static PathSettingsProto defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LocalServerConfigBuilder newBuilder() {
    return (LocalServerConfigBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public final String getAddress() {
    return this.address_;
  }

  public final List<CustomPathProto> getCustomPathsList() {
    return this.customPaths_;
  }

  public final boolean getEnabled() {
    return this.enabled_;
  }

  public final List<String> getPredefinedPathsList() {
    return this.predefinedPaths_;
  }

  private String address_ = "";

  private Internal.ProtobufList<CustomPathProto> customPaths_ = emptyProtobufList();
  private boolean enabled_;

  private Internal.ProtobufList<String> predefinedPaths_ = emptyProtobufList();

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    Object messageInfo;
    Parser<PathSettingsProto> parser;
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new PathSettingsProto();
      case NEW_BUILDER:
        return new LocalServerConfigBuilder();
      case BUILD_MESSAGE_INFO:
        messageInfo = newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u0007\u0002\u0208\u0003\u021a\u0004\u001b", new Object[]{"enabled_", "address_", "predefinedPaths_", "customPaths_", CustomPathProto.class});
        return messageInfo;
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<PathSettingsProto> cachedParser = PARSER;
        parser = cachedParser;
        if (cachedParser == null) {
          synchronized (PathSettingsProto.class) {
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


  // Returns the same default instance as defaultInstance().
  public static PathSettingsProto emptyInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class LocalServerConfigBuilder extends GeneratedMessageLite.Builder<PathSettingsProto, LocalServerConfigBuilder> {
        public final String getAddress() {
            return instance.getAddress();
        }

        public final boolean getEnabled() {
            return instance.getEnabled();
        }

        public final LocalServerConfigBuilder addAllCustomPaths(Iterable<? extends CustomPathProto> value) {
            copyOnWrite();
            PathSettingsProto.addAllCustomPaths(instance, value);
            return this;
        }

        public final LocalServerConfigBuilder addAllPredefinedPaths(Iterable value) {
            copyOnWrite();
            PathSettingsProto.addAllPredefinedPaths(instance, value);
            return this;
        }

        public final LocalServerConfigBuilder clearPredefinedPaths() {
            copyOnWrite();
            PathSettingsProto.clearPredefinedPaths(instance);
            return this;
        }

        public final LocalServerConfigBuilder setAddress(String value) {
            copyOnWrite();
            PathSettingsProto.setAddress(instance, value);
            return this;
        }

        public final LocalServerConfigBuilder setEnabled(boolean value) {
            copyOnWrite();
            PathSettingsProto.setEnabled(instance, value);
            return this;
        }

        public final List<CustomPathProto> getCustomPathsList() {
            return java.util.Collections.unmodifiableList(instance.getCustomPathsList());
        }

        public final List<String> getPredefinedPathsList() {
            return java.util.Collections.unmodifiableList(instance.getPredefinedPathsList());
        }

    public LocalServerConfigBuilder() {
      super(PathSettingsProto.defaultInstance());
    }
  }

  private static volatile Parser<PathSettingsProto> PARSER;
}
