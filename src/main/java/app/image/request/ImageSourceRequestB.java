/*
 * A final BaseImageSource subtype with no state or logic of its own beyond its constructor.
 */
package app.image.request;

import config.BaseImageSource;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ImageSourceRequestB extends BaseImageSource {
    /**
     * All five arguments go straight to BaseImageSource in the same order, with no checks or
     * conversion here.
     */
    public ImageSourceRequestB(String str, ImageSource imageSource, int i, int i2, int i3) {
        super(str, imageSource, i, i2, i3);
    }
}
