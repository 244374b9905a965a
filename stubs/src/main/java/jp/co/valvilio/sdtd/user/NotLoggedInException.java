// Stand-in for the sign-in SDK's "no user is logged in" failure (the SDK is not served).
package jp.co.valvilio.sdtd.user;

public class NotLoggedInException extends AuthException {
    private static final long serialVersionUID = 1L;

    public NotLoggedInException() {
        super(null);
    }
}
