/*
 * Carries an ad operation's outcome as a value instead of an exception. success and failure are
 * the only constructors; the of and failureWithCode factories route through them. Callers must
 * check ok rather than a null value, since success(null) is allowed.
 */
package util;

import ad.core.AdError;
import ad.core.ErrorCode;

/** The outcome of an ad operation: ok with a value, or failed with an AdError. */
public final class Result2<T> {
    public final boolean ok;
    public final T value;
    public final AdError error;

    private Result2(boolean ok, T value, AdError error) {
        this.ok = ok;
        this.value = value;
        this.error = error;
    }

    public static <T> Result2<T> success(T value) {
        return new Result2<>(true, value, null);
    }

    public static <T> Result2<T> failure(AdError error) {
        return new Result2<>(false, null, error);
    }

    /**
     * Wraps a bare code in an AdError whose other three arguments are null.
     */
    public static <T> Result2<T> failureWithCode(ErrorCode code) {
        return failure(new AdError(code, null, null, null));
    }

    public static <T> Result2<T> ofValue(T value) {
        return success(value);
    }

    public static <T> Result2<T> ofError(AdError error) {
        return failure(error);
    }
}
