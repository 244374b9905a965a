package app.listing3;

import com.google.protobuf.Q_2;
import com.google.protobuf.Y_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.v_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public final class DraftList extends v_2<DraftList, DraftList.Builder> implements Q_2 {
    private static final DraftList DEFAULT_INSTANCE;
    public static final int DRAFTS_FIELD_NUMBER = 2;
    public static final int OLD_DRAFTS_FIELD_NUMBER = 1;
    private static volatile Y_2<DraftList> PARSER;
    private com.google.protobuf.x_2.e_2<ItemDraft> drafts_ = (com.google.protobuf.x_2.e_2<ItemDraft>) (com.google.protobuf.x_2.e_2) c0_2.d;
    private String oldDrafts_ = "";

    public static void addAllDrafts(DraftList draftList, Iterable iterable) {
        com.google.protobuf.x_2.e_2<ItemDraft> drafts = draftList.drafts_;
        // Copy the list first while it is still immutable
        if (!drafts.q()) {
            draftList.drafts_ = v_2.B(drafts);
        }
        com.google.protobuf.a_2.b(draftList.drafts_, iterable);
    }

    static {
        DraftList draftList = new DraftList();
        DEFAULT_INSTANCE = draftList;
        v_2.E(DraftList.class, draftList);
    }

    public final List<ItemDraft> getDraftsList() {
        return this.drafts_;
    }

    @Deprecated
    public final String getOldDrafts() {
        return this.oldDrafts_;
    }

    @Override
    public final Object u(v_2.f_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DraftList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return new d0_2(DEFAULT_INSTANCE, "", new Object[]{"oldDrafts_", "drafts_", ItemDraft.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Y_2<DraftList> parser = PARSER;
                if (parser == null) {
                    synchronized (DraftList.class) {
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

    public static final class Builder extends v_2.a_2<DraftList, Builder> {
        public Builder() {
            super(DraftList.getDefaultInstance());
        }
    }

    public static DraftList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.t();
    }

    public static DraftList parseFrom(FileInputStream fileInputStream) throws IOException {
        return v_2.D(DEFAULT_INSTANCE, fileInputStream);
    }
}
