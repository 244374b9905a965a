/*
 * Protobuf enum of four type constants whose getNumber returns the declared wire number, 0 through
 * 3, matching each ordinal.
 */
package app.mlsdk;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum ProtoType implements ProtoEnum {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    private final int number;

    ProtoType(int v) {
        this.number = v;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
