/*
 * Holds response metadata and a payload spec as final fields, plus a Builder that has the same two
 * fields as public mutable values.
 */
package R;

import request.RequestOptions;

public final class ResponseRecord {
    public final ResponseMeta meta;
    public final PayloadSpec payload;

    public ResponseRecord(
            ResponseMeta meta,
            PayloadSpec payload,
            RequestOptions requestOptions) {
        this.meta = meta;
        this.payload = payload;
    }

    public static final class Builder {
        public ResponseMeta meta;
        public PayloadSpec payload;
    }
}
