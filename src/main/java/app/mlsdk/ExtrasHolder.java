/*
 * Mutable holder for an ExtrasData and a boxed count, both null until set.
 */
package app.mlsdk;

public final class ExtrasHolder {
    public ExtrasData extras;
    public Integer count;
}
