package ly.img.android.pesdk.backend.operator.preview;

import gl.AdError;

/**
 * Filter preview operation that inherits all of its behaviour from AdError and adds nothing.
 */
public class GlFilterOperation extends AdError {
}
