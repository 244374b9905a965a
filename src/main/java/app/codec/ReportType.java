/*
 * Enumerates four report types, each with a fixed integer code from 0 to 3 returned by typeCode.
 */
package app.codec;

public enum ReportType implements HasCode {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3),
    ;

    private final int code;

    ReportType(final int code) {
        this.code = code;
    }

    @Override
    public final int typeCode() {
        return code;
    }
}
