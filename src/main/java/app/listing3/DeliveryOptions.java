package app.listing3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.FileInputStream;
import java.io.IOException;

public final class DeliveryOptions extends GeneratedMessageLite<DeliveryOptions, DeliveryOptions.DeliveryOptionsBuilder> implements MessageLiteOrBuilder {
  public static final int CARRIAGE_ID_FIELD_NUMBER = 1;
  public static final int DELIVERY_DATE_ID_FIELD_NUMBER = 3;
  public static final int DELIVERY_METHOD_ID_FIELD_NUMBER = 2;
  public static final int PURCHASE_REQUEST_REQUIRED_FIELD_NUMBER = 4;

  private static final DeliveryOptions DEFAULT_INSTANCE = new DeliveryOptions();

  static {
    GeneratedMessageLite.registerDefaultInstance(DeliveryOptions.class, DEFAULT_INSTANCE);
  }

  public static void setCarriageId(DeliveryOptions message, int value) {
    message.carriageId_ = value;
  }

  public static void setDeliveryDateId(DeliveryOptions message, int value) {
    message.deliveryDateId_ = value;
  }

  public static void setDeliveryMethodId(DeliveryOptions message, int value) {
    message.deliveryMethodId_ = value;
  }

  public static void setPurchaseRequestRequired(DeliveryOptions message, boolean value) {
    message.purchaseRequestRequired_ = value;
  }

  public static DeliveryOptions defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DeliveryOptionsBuilder newBuilder() {
    return (DeliveryOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static DeliveryOptions parseFrom(java.io.InputStream fileInputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
  }

  public final int getCarriageId() {
    return this.carriageId_;
  }

  public final int getDeliveryDateId() {
    return this.deliveryDateId_;
  }

  public final int getDeliveryMethodId() {
    return this.deliveryMethodId_;
  }

  public final boolean getPurchaseRequestRequired() {
    return this.purchaseRequestRequired_;
  }

  private int carriageId_;
  private int deliveryDateId_;
  private int deliveryMethodId_;
  private boolean purchaseRequestRequired_;

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    Parser<DeliveryOptions> parser;
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new DeliveryOptions();
      case NEW_BUILDER:
        return new DeliveryOptionsBuilder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0007", new Object[]{"carriageId_", "deliveryMethodId_", "deliveryDateId_", "purchaseRequestRequired_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<DeliveryOptions> cachedParser = PARSER;
        parser = cachedParser;
        if (cachedParser == null) {
          synchronized (DeliveryOptions.class) {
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

  private static volatile Parser<DeliveryOptions> PARSER;

  public static final class DeliveryOptionsBuilder extends GeneratedMessageLite.Builder<DeliveryOptions, DeliveryOptionsBuilder> {
        public final int getCarriageId() {
            return instance.getCarriageId();
        }

        public final int getDeliveryDateId() {
            return instance.getDeliveryDateId();
        }

        public final int getDeliveryMethodId() {
            return instance.getDeliveryMethodId();
        }

        public final boolean getPurchaseRequestRequired() {
            return instance.getPurchaseRequestRequired();
        }

        public final DeliveryOptionsBuilder setCarriageId(int value) {
            copyOnWrite();
            DeliveryOptions.setCarriageId(instance, value);
            return this;
        }

        public final DeliveryOptionsBuilder setDeliveryDateId(int value) {
            copyOnWrite();
            DeliveryOptions.setDeliveryDateId(instance, value);
            return this;
        }

        public final DeliveryOptionsBuilder setDeliveryMethodId(int value) {
            copyOnWrite();
            DeliveryOptions.setDeliveryMethodId(instance, value);
            return this;
        }

        public final DeliveryOptionsBuilder setPurchaseRequestRequired(boolean value) {
            copyOnWrite();
            DeliveryOptions.setPurchaseRequestRequired(instance, value);
            return this;
        }

    public DeliveryOptionsBuilder() {
      super(DeliveryOptions.defaultInstance());
    }
  }
}
