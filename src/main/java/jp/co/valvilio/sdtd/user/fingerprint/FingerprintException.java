/*
 * Fingerprint authentication error that only subclasses or this package can construct.
 */
package jp.co.valvilio.sdtd.user.fingerprint;

import jp.co.valvilio.sdtd.user.AuthException;

public class FingerprintException extends AuthException {

    private static final long serialVersionUID = 1L;

    protected FingerprintException() {
        super(null);
    }
}
