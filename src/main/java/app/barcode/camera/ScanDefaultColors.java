/*
 * Holds one int constant, defaultColor, set to 0.
 */
package app.barcode.camera;

public final class ScanDefaultColors {
    public static final int defaultColor = 0;
}
