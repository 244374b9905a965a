package ly.img.android.pesdk.backend.operator.preview;

import gl.GlPreviewOperation;

/**
 * Abstract base for screen preview operations, with every member inherited from GlPreviewOperation.
 */
public abstract class GlScreenOperation extends GlPreviewOperation {
}
