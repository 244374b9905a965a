package listing;


import java.util.List;

public final class Category extends com.google.protobuf.GeneratedMessageLite<Category, Category.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int FIELD_ID_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<Category> PARSER = null;
    public static final int VALUES_FIELD_NUMBER = 2;
    private static final Category DEFAULT_INSTANCE = new Category();
    private int fieldId_;
    private com.google.protobuf.Internal.ProtobufList<String> values_ = emptyProtobufList();

    static {
        registerDefaultInstance(Category.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Category, Builder> {
        public final int getFieldId() {
            return instance.getFieldId();
        }

        public final Builder addAllValues(List<String> value) {
            copyOnWrite();
            Category.addAllValues(instance, value);
            return this;
        }

        public final Builder setFieldId(int value) {
            copyOnWrite();
            Category.setFieldId(instance, value);
            return this;
        }

        public final List<String> getValuesList() {
            return java.util.Collections.unmodifiableList(instance.getValuesList());
        }

        public Builder() {
            super(Category.getDefaultInstance());
        }
    }

    public static void addAllValues(Category $this, List<String> values) {
        com.google.protobuf.Internal.ProtobufList<String> current = $this.values_;
        if (!current.isModifiable()) {
            $this.values_ = mutableCopy(current);
        }
        addAll(values, $this.values_);
    }

    public static Category getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFieldId(Category $this, int value) {
        $this.fieldId_ = value;
    }

    public final int getFieldId() {
        return this.fieldId_;
    }

    public final List<String> getValuesList() {
        return this.values_;
    }

    // Handles the operations the protobuf runtime requests from a generated message.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Category();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                java.lang.Object[] objects = new java.lang.Object[]{"fieldId_", "values_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0004\u0002\u021a", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Category.class) {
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

    public Category() {
    }
}
