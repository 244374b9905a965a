/*
 * Contract for API error responses that expose a nullable message.
 */
package jp.co.ixralia.fril.network.response

interface FrilApiError {
    val errorMessage: String?
}
