/*
 * Authentication failure that has no message and that only subclasses or code in this package can
 * create.
 */
package jp.co.valvilio.sdtd.user;

public class AuthIntentException extends AuthException {
    private static final long serialVersionUID = 1L;

    protected AuthIntentException() {
        super(null);
    }
}
