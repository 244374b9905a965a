/*
 * A final BaseImageSource subtype that declares nothing but a pass-through constructor.
 */
package app.image.request;

import config.BaseImageSource;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ImageSourceRequestD extends BaseImageSource {
    /**
     * Hands the string, ImageSource and three ints unchanged to BaseImageSource, so any validation
     * happens there.
     */
    public ImageSourceRequestD(String str, ImageSource imageSource, int i, int i2, int i3) {
        super(str, imageSource, i, i2, i3);
    }
}
