/*
 * Immutable record of a panel key, a count and info, copied once from a RecordBuilder.
 */
package app.codec;

public final class EventRecord {

    public final ComposableSettingsPanel key;
    public final Integer count;
    public final RecordInfo info;

    public EventRecord(RecordBuilder builder) {
        key = builder.key;
        count = builder.count;
        info = builder.info;
    }
}
