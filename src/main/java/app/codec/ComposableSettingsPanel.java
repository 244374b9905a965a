/*
 * Immutable snapshot of three values taken from an ImagePagerEffect builder, compared field by
 * field with null-tolerant checks and hashed over the same fields so that equal panels give equal
 * hash codes.
 */
package app.codec;

import java.util.Arrays;
import app.common.EqualityUtil;

/**
 * Immutable model class for a Settings
 */
public final class ComposableSettingsPanel {

    public final CacheSettings settings;
    public final Boolean enabled;
    public final CacheMetadata origin;

    /**
     * Copies the builder's current references once; reassigning the builder's fields afterwards
     * leaves this panel unchanged.
     */
    public ComposableSettingsPanel(ImagePagerEffect builder) {
        settings = builder.settings;
        enabled = builder.enabled;
        origin = builder.origin;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof also rejects null, returning false.
        if (!(other instanceof ComposableSettingsPanel)) {
            return false;
        }
        ComposableSettingsPanel that = (ComposableSettingsPanel) other;
        return EqualityUtil.equalsNullSafe(this.settings, that.settings) &&
                EqualityUtil.equalsNullSafe(this.enabled, that.enabled) &&
                EqualityUtil.equalsNullSafe(null, null) &&
                EqualityUtil.equalsNullSafe(this.origin, that.origin);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.settings, this.enabled, null, this.origin});
    }
}
