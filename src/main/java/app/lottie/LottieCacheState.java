/*
 * Holds shared volatile cache fields that other code fills lazily, plus a counter that release
 * lowers by one but never below zero.
 */
package app.lottie;

public final class LottieCacheState {
    public static volatile p4.d_2 fileCache;
    public static volatile p4.e_2 lottieCache;
    public static int refCount;

    public static void release() {
        int count = refCount;
        if (count > 0) {
            refCount = count - 1;
        }
    }
}
