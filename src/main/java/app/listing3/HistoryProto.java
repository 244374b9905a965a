package app.listing3;

import com.google.protobuf.Q_2;
import com.google.protobuf.Y_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.v_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HistoryProto extends v_2<HistoryProto, HistoryProto.HistoryListBuilder> implements Q_2 {
    private static final HistoryProto DEFAULT_INSTANCE;
    public static final int HISTORY_FIELD_NUMBER = 1;
    private static volatile Y_2<HistoryProto> PARSER;
    private com.google.protobuf.x_2.e_2<SearchFilter> history_ = (com.google.protobuf.x_2.e_2<SearchFilter>) (com.google.protobuf.x_2.e_2) c0_2.d;

    public static void addAllHistory(HistoryProto historyProto, ArrayList arrayList) {
        com.google.protobuf.x_2.e_2<SearchFilter> history = historyProto.history_;
        // Copy the list first while it is still immutable
        if (!history.q()) {
            historyProto.history_ = v_2.B(history);
        }
        com.google.protobuf.a_2.b(historyProto.history_, arrayList);
    }

    static {
        HistoryProto historyProto = new HistoryProto();
        DEFAULT_INSTANCE = historyProto;
        v_2.E(HistoryProto.class, historyProto);
    }

    public final List<SearchFilter> getHistoryList() {
        return this.history_;
    }

    @Override
    public final Object u(v_2.f_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HistoryProto();
            case NEW_BUILDER:
                return new HistoryListBuilder();
            case BUILD_MESSAGE_INFO:
                return new d0_2(DEFAULT_INSTANCE, "", new Object[]{"history_", SearchFilter.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Y_2<HistoryProto> parser = PARSER;
                if (parser == null) {
                    synchronized (HistoryProto.class) {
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

    public static final class HistoryListBuilder extends v_2.a_2<HistoryProto, HistoryListBuilder> {
        public HistoryListBuilder() {
            super(HistoryProto.getDefaultInstance());
        }
    }

    public static HistoryProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HistoryListBuilder newBuilder() {
        return (HistoryListBuilder) DEFAULT_INSTANCE.t();
    }

    public static HistoryProto parseFrom(FileInputStream fileInputStream) throws IOException {
        return v_2.D(DEFAULT_INSTANCE, fileInputStream);
    }
}
