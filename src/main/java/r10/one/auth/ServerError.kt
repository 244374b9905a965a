/*
 * Network error whose default message includes the server's status code.
 */
package r10.one.auth

public class ServerError(statusCode: Int, cause: Throwable? = null, message: String? = null) :
    NetworkError(message ?: "The server failed to handle the request (status code = $statusCode)", cause)
