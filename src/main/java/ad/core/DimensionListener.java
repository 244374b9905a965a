/*
 * Callback that receives the new width and height, in pixels, whenever the dimensions change.
 */
package ad.core;

public interface DimensionListener {
    void onDimensionsChanged(final int widthPixel, final int heightPixel);
}
