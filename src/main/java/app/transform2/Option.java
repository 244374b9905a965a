/*
 * Named option with a default value and an updater that writes it into a digest. Identity is the
 * key alone, so options with the same key but different defaults or updaters are equal and share
 * one slot in Options.
 */
package app.transform2;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * 带默认值的选项，按键比较。
 * @param <T> 选项值的类型
 */
public final class Option<T> {
    /**
     * 把选项的键字节和值写入摘要。
    * */
    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
    /**
     * Writes nothing, so options built through of add no bytes to a digest.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {//空更新
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {}
    };
    public final T value;
    public final String key;//标识
    public final Updater<T> updater;
    /**
     * Filled lazily by Options; concurrent fills compute the same UTF-8 bytes, so a race only
     * repeats the work.
     */
    public volatile byte[] keyBytes;
    /**
     * of takes value first and key second, the reverse of the constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> Option<T> of(T value, String key) {
        return new Option<>(key, value, (Updater<T>) EMPTY_UPDATER);
    }
    public Option(String key, T value, Updater<T> updater) {
        // A null or empty key is rejected because equals and hashCode depend on it.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }
    @Override
    public int hashCode() {
        return key.hashCode();
    }
    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
