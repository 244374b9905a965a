package jp.co.valvilio.api.rae.idinformation;

import com.android.volley.VolleyError;

import com.android.volley.NetworkResponse;

/**
 * ID Information API's exception definition.
 *
 */
public class IdInformationException extends VolleyError {
    /**
     * code and message are stored as given; neither is checked for null, so callers may see null
     * in either field.
     */
    public final String code;
    public final String message;

    /**
     * ID Information API's exception constructor.
     *
     * @param code the result code or error code returned by the ID Information API.
     * @param message the error message.
     * @param networkResponse the response from the server.
     * @param cause the throwable that caused this exception.
     */
    public IdInformationException(String code, String message, NetworkResponse networkResponse, IdInformationException cause) {
        super(networkResponse);
        this.code = code;
        this.message = message;

        if (cause != null) {
            // The cause is attached only when present, so getCause() stays null otherwise;
            // initCause may be called once only.
            initCause(cause);
        }
    }

    /**
     * Return the error message returned by the ID Information API.
     *
     * @return the error message returned by the ID Information API.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        // The result keeps VolleyError's text and adds the API code, which reads "null" when no
        // code was given.
        return super.toString() + ", Code: " + code;
    }
}
