/*
 * Maps each Option to a chosen value. get falls back to the option's default. updateDigest walks
 * the entries in map index order and has each option's updater write the option's key bytes and
 * its stored value.
 */
package app.transform2;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * 按选项保存取值，并能把全部选项写入摘要。
 */
public final class Options implements KeyedTransform {
    public final CachedHashCodeArrayMap<Option<?>, Object> values;

    public Options() {
        values = new CachedHashCodeArrayMap<>();
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> entry = (Option<?>) values.keyAt(i);
            Object value = values.valueAt(i);
            updateDiskCacheKey(entry, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void updateDiskCacheKey(Option<T> option, Object value, MessageDigest digest) {
        // Key bytes are cached on the Option itself, encoded with the CHARSET inherited from
        // KeyedTransform.
        if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(CHARSET);
        }
        option.updater.update(option.keyBytes, (T) value, digest);//对该选项进行处理
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey is used instead of a null check, so an explicitly stored null is returned
        // rather than the default.
        return values.containsKey(option) ? (T) values.get(option) : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Equal only when both maps hold the same options (matched by key) with equal values.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }
}
