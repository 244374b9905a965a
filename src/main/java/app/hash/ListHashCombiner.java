/*
 * Adds seed to the list's hash and multiplies by prime, wrapping silently on int overflow.
 */
package app.hash;

import java.util.List;

public final class ListHashCombiner {
    public static int combineHash(int seed, int prime, List<?> list) {
        return (list.hashCode() + seed) * prime;
    }
}
