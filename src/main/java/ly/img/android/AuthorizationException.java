package ly.img.android;

/**
 * An unchecked exception carrying a message, optionally with the LicenseException that caused it.
 */
public class AuthorizationException extends RuntimeException {
    public AuthorizationException(String str) {
        super(str);
    }

    public AuthorizationException(String str, LicenseException e) {
        super(str, e);
    }
}
