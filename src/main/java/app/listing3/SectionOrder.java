package app.listing3;

import com.google.protobuf.MessageLiteOrBuilder;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SectionOrder extends com.google.protobuf.GeneratedMessageLite<SectionOrder, SectionOrder.SectionOrderBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final SectionOrder DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<SectionOrder> PARSER;
    public static final int SECTION_ORDER_FIELD_NUMBER = 1;
    private int sectionOrderMemoizedSerializedSize = -1;
    private com.google.protobuf.Internal.IntList sectionOrder_ = emptyIntList();

    static {
        SectionOrder sectionOrder = new SectionOrder();
        DEFAULT_INSTANCE = sectionOrder;
        registerDefaultInstance(SectionOrder.class, sectionOrder);
    }

    public static void addAllSectionOrder(SectionOrder sectionOrder, Iterable<? extends Integer> arrayList) {
        com.google.protobuf.Internal.IntList order = sectionOrder.sectionOrder_;
        // Copy the list first while it is still immutable
        if (!order.isModifiable()) {
            sectionOrder.sectionOrder_ = mutableCopy(order);
        }
        addAll(arrayList, sectionOrder.sectionOrder_);
    }

    public final List<Integer> getSectionOrderList() {
        return this.sectionOrder_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SectionOrder();
            case NEW_BUILDER:
                return new SectionOrderBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001'", new Object[]{"sectionOrder_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<SectionOrder> parser = PARSER;
                if (parser == null) {
                    synchronized (SectionOrder.class) {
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

    public static final class SectionOrderBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<SectionOrder, SectionOrderBuilder> {
        public final SectionOrderBuilder addAllSectionOrder(Iterable<? extends Integer> value) {
            copyOnWrite();
            SectionOrder.addAllSectionOrder(instance, value);
            return this;
        }

        public final List<Integer> getSectionOrderList() {
            return java.util.Collections.unmodifiableList(instance.getSectionOrderList());
        }

        public SectionOrderBuilder() {
            super(SectionOrder.getDefaultInstance());
        }
    }

    public static SectionOrder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SectionOrderBuilder newBuilder() {
        return (SectionOrderBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SectionOrder parseFrom(java.io.InputStream fileInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }
}
