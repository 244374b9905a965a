// Stand-in for the sign-in SDK's "account not on the device" failure (the SDK is not served).
package jp.co.valvilio.sdtd.user.account;

public class AccountNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;
}
