package app.image.request;

import config.BaseSizedImage;

public final class SizedImageSourceVariantQ0 extends BaseSizedImage {

    /**
     * Takes no image source, only the key and the light and dark colours.
     */
    public SizedImageSourceVariantQ0(String key, int lightColor, int darkColor) {
        super(key, lightColor, darkColor);
    }
}
