package listing;

import com.google.protobuf.Y_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;

import java.util.List;

public final class Category extends com.google.protobuf.v_2<Category, Category.Builder> implements com.google.protobuf.Q_2 {
    public static final int FIELD_ID_FIELD_NUMBER = 1;
    private static volatile Y_2<Category> PARSER = null;
    public static final int VALUES_FIELD_NUMBER = 2;
    private static final Category DEFAULT_INSTANCE = new Category();
    private int fieldId_;
    private com.google.protobuf.x_2.e_2<String> values_ = (com.google.protobuf.x_2.e_2<String>) (com.google.protobuf.x_2.e_2) c0_2.d;

    static {
        com.google.protobuf.v_2.E(Category.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.v_2.a_2<Category, Builder> {
        public Builder() {
            super(Category.getDefaultInstance());
        }
    }

    public static void addAllValues(Category $this, List<String> values) {
        com.google.protobuf.x_2.e_2<String> current = $this.values_;
        if (!current.q()) {
            $this.values_ = com.google.protobuf.v_2.B(current);
        }
        com.google.protobuf.a_2.b($this.values_, values);
    }

    public static Category getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.t();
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
    public final Object u(com.google.protobuf.v_2.f_2 methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Category();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                java.lang.Object[] objects = new java.lang.Object[]{"fieldId_", "values_"};
                return new d0_2(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Y_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Category.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.v_2.b_2<>();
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
