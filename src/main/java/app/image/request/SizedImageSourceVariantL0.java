package app.image.request;

import config.BaseSizedImage;

public final class SizedImageSourceVariantL0 extends BaseSizedImage {

    /**
     * Takes no image source, only the key and the light and dark colours.
     */
    public SizedImageSourceVariantL0(String key, int lightColor, int darkColor) {
        super(key, lightColor, darkColor);
    }
}
