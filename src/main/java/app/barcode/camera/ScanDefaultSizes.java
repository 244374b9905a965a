/*
 * Holds one int constant, defaultSize, set to 0.
 */
package app.barcode.camera;

public final class ScanDefaultSizes {
    public static final int defaultSize = 0;
}
