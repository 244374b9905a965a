/*
 * Mutable holder of four nullable Integer settings, all null until assigned.
 */
package app.codec;

public final class IntConfigBuilder {

    public Integer size;
    public Integer count;
    public Integer offset;
    public Integer limit;
}
