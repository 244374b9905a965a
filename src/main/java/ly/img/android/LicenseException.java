package ly.img.android;

/**
 * A checked exception for license errors, with an optional cause.
 */
public final class LicenseException extends Exception {
    public LicenseException(String str) {
        super(str);
    }

    public LicenseException(String str, Throwable th) {
        super(str, th);
    }
}
