package app.image.request;

import app.image.BaseSizedImage;

public final class SizedImageSourceVariantR0 extends BaseSizedImage {

    /**
     * Takes no image source or scale, only the key and size.
     */
    public SizedImageSourceVariantR0(String key, int width, int height) {
        super(key, width, height);
    }
}
