/*
 * A final BaseImageSource subtype whose whole behavior comes from the base class it extends.
 */
package app.image.request;

import config.BaseImageSource;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ImageSourceRequestC extends BaseImageSource {
    /**
     * Delegates entirely to the superclass constructor, keeping argument order identical to the
     * sibling request types.
     */
    public ImageSourceRequestC(String str, ImageSource imageSource, int i, int i2, int i3) {
        super(str, imageSource, i, i2, i3);
    }
}
