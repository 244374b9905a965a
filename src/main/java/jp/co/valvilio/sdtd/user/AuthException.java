package jp.co.valvilio.sdtd.user;

/**
 * Base of the sign-in library's checked failures; subclasses name the step that failed.
 */
public class AuthException extends Exception {
    private static final long serialVersionUID = 1L;

    protected AuthException(Throwable cause) {
        super(cause);
    }
}
