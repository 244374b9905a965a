package ly.img.android.pesdk.backend.operator.preview;

import gl.AdError;

/**
 * Abstract base for screen preview operations, with every member inherited from AdError.
 */
public abstract class GlScreenOperation extends AdError {
}
