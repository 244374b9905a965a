package app.codec;

/**
 * Shared constant values.
 */

public final class Constants {

    /**
     * Always 0 once the class has initialized.
     */
    public static final int defaultFlags;

    static {
        // touches the class loader while the class initializes
        Constants.class.getClassLoader();

        defaultFlags = 0;
    }
}
