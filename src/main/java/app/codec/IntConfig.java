/*
 * Immutable copy of the four nullable Integer values held by an IntConfigBuilder at construction
 * time.
 */
package app.codec;

public final class IntConfig {

    public final Integer size;
    public final Integer count;
    public final Integer offset;
    public final Integer limit;

    public IntConfig(IntConfigBuilder builder) {
        size = builder.size;
        count = builder.count;
        offset = builder.offset;
        limit = builder.limit;
    }
}
