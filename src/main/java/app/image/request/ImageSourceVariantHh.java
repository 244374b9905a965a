/*
 * Final BaseImageSource subclass whose constructor hands the key, image source, width, height and
 * scale straight to the superclass.
 */
package app.image.request;

import config.BaseImageSource;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class ImageSourceVariantHh extends BaseImageSource {

    public ImageSourceVariantHh(String key, ImageSource source, int width, int height, int scale) {
        super(key, source, width, height, scale);
    }
}
