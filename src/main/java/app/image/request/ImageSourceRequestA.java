/*
 * A final BaseImageSource subtype that adds no fields or behavior, so it cannot be further
 * subclassed.
 */
package app.image.request;

import config.BaseImageSource;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ImageSourceRequestA extends BaseImageSource {
    /**
     * Forwards the string, image source and three integers to the base constructor in order,
     * unchanged.
     */
    public ImageSourceRequestA(String str, ImageSource imageSource, int i, int i2, int i3) {
        super(str, imageSource, i, i2, i3);
    }
}
