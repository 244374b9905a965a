package app.codec;

/**
 * Standard equality checks for nullable values
 */
public final class NullSafeEquals {

    /**
     * True when both are null or are the same object; a null a never equals a non-null b.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null) {
            return false;
        }
        return a.equals(b);
    }
}
