package app.mlsdk;

import transport.Transform;

/**
 * Identity transform that returns the byte array unchanged; any other input type fails the cast.
 */
public final class ByteArrayTransform implements Transform {
    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
