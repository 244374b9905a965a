package app.listing3;

import com.google.protobuf.Q_2;
import com.google.protobuf.Y_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.v_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SectionOrder extends v_2<SectionOrder, SectionOrder.SectionOrderBuilder> implements Q_2 {
    private static final SectionOrder DEFAULT_INSTANCE;
    private static volatile Y_2<SectionOrder> PARSER;
    public static final int SECTION_ORDER_FIELD_NUMBER = 1;
    private int sectionOrderMemoizedSerializedSize = -1;
    private com.google.protobuf.x_2.d_2 sectionOrder_ = com.google.protobuf.w_2.d;

    static {
        SectionOrder sectionOrder = new SectionOrder();
        DEFAULT_INSTANCE = sectionOrder;
        v_2.E(SectionOrder.class, sectionOrder);
    }

    public static void addAllSectionOrder(SectionOrder sectionOrder, ArrayList arrayList) {
        com.google.protobuf.x_2.d_2 order = sectionOrder.sectionOrder_;
        // Copy the list first while it is still immutable
        if (!((com.google.protobuf.c_2) order).a) {
            sectionOrder.sectionOrder_ = v_2.A(order);
        }
        com.google.protobuf.a_2.b(sectionOrder.sectionOrder_, arrayList);
    }

    public final List<Integer> getSectionOrderList() {
        return this.sectionOrder_;
    }

    @Override
    public final Object u(v_2.f_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SectionOrder();
            case NEW_BUILDER:
                return new SectionOrderBuilder();
            case BUILD_MESSAGE_INFO:
                return new d0_2(DEFAULT_INSTANCE, "", new Object[]{"sectionOrder_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Y_2<SectionOrder> parser = PARSER;
                if (parser == null) {
                    synchronized (SectionOrder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new v_2.b_2<>();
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

    public static final class SectionOrderBuilder extends v_2.a_2<SectionOrder, SectionOrderBuilder> {
        public SectionOrderBuilder() {
            super(SectionOrder.getDefaultInstance());
        }
    }

    public static SectionOrder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SectionOrderBuilder newBuilder() {
        return (SectionOrderBuilder) DEFAULT_INSTANCE.t();
    }

    public static SectionOrder parseFrom(FileInputStream fileInputStream) throws IOException {
        return v_2.D(DEFAULT_INSTANCE, fileInputStream);
    }
}
