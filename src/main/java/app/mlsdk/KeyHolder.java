/*
 * Immutable value that pairs a Bounds with an Integer index, both copied from a KeyHolderBuilder
 * when it is constructed. Its equality and hash are computed from those two fields.
 */
package app.mlsdk;

import common.EqualityUtil;

import java.util.Arrays;

public final class KeyHolder {
    public final Bounds bounds;
    public final Integer index;

    public KeyHolder(KeyHolderBuilder keyHolderBuilder) {
        this.bounds = keyHolderBuilder.bounds;
        this.index = keyHolderBuilder.index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyHolder)) {
            return false;
        }
        KeyHolder keyHolder = (KeyHolder) obj;
        if (!EqualityUtil.equal(this.bounds, keyHolder.bounds) || !EqualityUtil.equal(this.index, keyHolder.index) || !EqualityUtil.equal((Object) null, (Object) null) || !EqualityUtil.equal((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode runs over the same fields that equals compares, so equal holders hash
        // alike, and it accepts null elements.
        return Arrays.hashCode(new Object[]{this.bounds, this.index, null, null});
    }
}
