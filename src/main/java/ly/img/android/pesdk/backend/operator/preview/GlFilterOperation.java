package ly.img.android.pesdk.backend.operator.preview;

import gl.GlPreviewOperation;

/**
 * Filter preview operation that inherits all of its behaviour from GlPreviewOperation and adds nothing.
 */
public class GlFilterOperation extends GlPreviewOperation {
}
