package jp.co.valvilio.api.rae.memberinformation;

import com.android.volley.VolleyError;

import com.android.volley.NetworkResponse;

/**
 * Member Information API's exception definition.
 *
 */

public class MemberInformationException extends VolleyError {

    public final String code;
    public final String message;

    /**
     * Stores the API code and message; the cause is attached only when it is non-null.
     */
    public MemberInformationException(String code, String message, NetworkResponse networkResponse, MemberInformationException cause) {
        super(networkResponse);
        this.code = code;
        this.message = message;

        if (cause != null) {
            initCause(cause);
        }
    }

    /**
     * Return the error message returned by the Member Information API.
     *
     * @return the error message returned by the Member Information API.
     */
    @Override
    public final String getMessage() {
        // Returns the API message, which may be null, instead of VolleyError's own message.
        return this.message;
    }

    @Override
    public final String toString() {
        // Appends the API code to the default text; a missing code prints as "null".
        return super.toString() + ", Code: " + code;
    }
}
