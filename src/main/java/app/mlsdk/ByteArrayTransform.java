/*
 * Transformer that returns its input cast to a byte array, unchanged.
 */
package app.mlsdk;

import com.google.android.datatransport.Transformer;

public final class ByteArrayTransform implements Transformer {
    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
